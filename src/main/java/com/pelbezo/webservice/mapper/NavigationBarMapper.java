/*
 * MyBatis mapper for the site's navigation data: the named links of one bar type in one city, and
 * the list of open cities, each sorted by sort.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.out.comm.NavigationBar;
import com.pelbezo.www.pojo.service.out.comm.OpenCity;

import java.util.List;

import org.apache.ibatis.annotations.Select;

/** Reads the navigation links (type 1 head, 2 footer) and the open cities. */
public interface NavigationBarMapper {

    /**
     * Rows with equal sort fall back to id, so two links both at sort 1 still come back in a fixed
     * order.
     */
    @Select("SELECT name, url FROM navigation_bar WHERE city_code = #{cityCode} AND bar_type = #{barType} ORDER BY sort, id")
    List<NavigationBar> queryNavigationBar(String cityCode, int barType);

    @Select("SELECT city_code, city_name FROM open_city ORDER BY sort, id")
    List<OpenCity> queryOpenCitys();
}
