/*
 * Answers district and region look-ups by handing the city code, and for regions also the district
 * code, straight to CommMapper. Nothing is checked here, so a null or empty code reaches the query
 * unchanged, and the lists come back exactly as the mapper returns them.
 */
package com.pelbezo.www.service.comm.impl;

import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.www.pojo.service.out.comm.AreaResult;
import com.pelbezo.www.pojo.service.out.comm.RegionResult;
import com.pelbezo.www.service.comm.IAreaService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Districts of a city and regions of a district. */
@Service
public class AreaServiceImpl implements IAreaService {

    @Autowired
    CommMapper commMapper;

    @Override
    public List<AreaResult> queryAreaByCity(String cityCode) {
        return commMapper.queryAreaByCity(cityCode);
    }

    @Override
    public List<RegionResult> queryRegionByArea(String cityCode, String areaCode) {
        return commMapper.queryRegionByArea(cityCode, areaCode);
    }
}
