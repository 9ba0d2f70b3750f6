/*
 * Declares lookups of a city's areas and of the regions inside one area, each returned as a list.
 */
package com.pelbezo.www.service.comm;

import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;

import java.util.List;

public interface IAreaService {

    List<AreaResult> queryAreaByCity(String cityCode);

    List<RegionResult> queryRegionByArea(String cityCode,String areaCode);
}
