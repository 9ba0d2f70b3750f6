/*
 * Declares lookups of a city's metro lines and of the stations on one line, chosen by line id.
 */
package com.pelbezo.www.service.comm;

import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.comm.MetroStationResult;

import java.util.List;

public interface IMetroService {

    List<MetroLinesResult> queryMetroLines(String cityCode);

    List<MetroStationResult> queryMetroStationsByLine(String cityCode, int lineId);
}
