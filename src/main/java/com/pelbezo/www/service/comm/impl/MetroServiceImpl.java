/*
 * Serves metro look-ups in two steps: the lines of a city, then the stations of one line, named by
 * the city code and the numeric line id. Both calls go straight to CommMapper with no input
 * checks.
 */
package com.pelbezo.www.service.comm.impl;

import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.www.pojo.service.out.comm.MetroLinesResult;
import com.pelbezo.www.pojo.service.out.comm.MetroStationResult;
import com.pelbezo.www.service.comm.IMetroService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Metro lines of a city and the stations of a line. */
@Service
public class MetroServiceImpl implements IMetroService {

    @Autowired
    CommMapper commMapper;

    @Override
    public List<MetroLinesResult> queryMetroLines(String cityCode) {
        return commMapper.queryMetroLines(cityCode);
    }

    @Override
    public List<MetroStationResult> queryMetroStationsByLine(String cityCode, int lineId) {
        return commMapper.queryMetroStations(cityCode, lineId);
    }
}
