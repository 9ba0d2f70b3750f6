/*
 * Reads a city's navigation bars through one mapper query that takes a bar-kind number, and lists
 * the open cities.
 */
package com.pelbezo.www.service.navigationbar.impl;

import com.pelbezo.webservice.mapper.NavigationBarMapper;
import com.pelbezo.www.pojo.service.out.comm.NavigationBar;
import com.pelbezo.www.pojo.service.out.comm.OpenCity;
import com.pelbezo.www.service.navigationbar.NavigationBarService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class NavigationBarServiceImpl implements NavigationBarService {

    /**
     * The bar kind passed to queryNavigationBar: 1 selects the head bar and 2 the linked bar. The
     * two public bar methods differ only in this value.
     */
    static final int HEAD_BAR = 1;
    static final int LINKED_BAR = 2;

    @Autowired
    NavigationBarMapper navigationBarMapper;

    @Override
    public List<NavigationBar> queryHeadNavigationBar(String cityCode) {
        return navigationBarMapper.queryNavigationBar(cityCode, HEAD_BAR);
    }

    @Override
    public List<NavigationBar> queryLinkedNavigationBar(String cityCode) {
        return navigationBarMapper.queryNavigationBar(cityCode, LINKED_BAR);
    }

    @Override
    public List<OpenCity> queryOpenCitys() {
        return navigationBarMapper.queryOpenCitys();
    }
}
