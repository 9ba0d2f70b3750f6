/*
 * Declares what the site needs for navigation: header entries and footer related links for a given
 * city code, plus a list of opened cities that takes no city.
 */
package com.pelbezo.www.service.navigationbar;

import com.pelbezo.www.pojo.service.out.comm.NavigationBar;
import com.pelbezo.www.pojo.service.out.comm.OpenCity;

import java.util.List;

public interface NavigationBarService {

    /**
     * 获取头部导航
     * @param cityCode
     * @return
     */
    List<NavigationBar> queryHeadNavigationBar(String cityCode);

    /**
     * 获取底部相关链接
     * @param cityCode
     * @return
     */
    List<NavigationBar> queryLinkedNavigationBar(String cityCode);

    /**
     * 获取开通城市链接
     * @return
     */
    List<OpenCity> queryOpenCitys();
}
