/*
 * Builds form data for a caller-chosen code: value ranges also need a city, while select items
 * need only the code. Each result is wrapped in a map whose only key is the code that was asked
 * for.
 */
package com.pelbezo.www.service.comm.impl;

import com.pelbezo.webservice.mapper.CommMapper;
import com.pelbezo.www.pojo.service.out.comm.FormRangeResult;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import com.pelbezo.www.service.comm.IFormService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** Form data by code: value ranges of a city and select lists, keyed by the code asked for. */
@Service
public class FormServiceImpl implements IFormService {

    @Autowired
    CommMapper commMapper;

    @Override
    public Map<String, List<FormRangeResult>> queryRangeByCode(String code, String city) {
        // A fresh map is made on each call and holds one entry, so code c yields {c: rows}. A null
        // code becomes a null key, which HashMap accepts.
        Map<String, List<FormRangeResult>> map = new HashMap<>();
        map.put(code, commMapper.queryFormRanges(code, city));
        return map;
    }

    @Override
    public Map<String, List<SelectItemResult>> querySelectByCode(String code) {
        Map<String, List<SelectItemResult>> map = new HashMap<>();
        map.put(code, commMapper.querySelectItems(code));
        return map;
    }
}
