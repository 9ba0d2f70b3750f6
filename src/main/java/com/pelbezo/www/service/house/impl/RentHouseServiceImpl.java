/*
 * Runs rental list and map searches against HouseMapper. Each paged method calls
 * PageHelper.startPage just before one mapper query and wraps the result in WebPage. A missing
 * city or community name gives an empty page, a null filter object throws BusinessException
 * NULL_OBJ, and other missing city codes or metro ids give null. Name filters are wrapped in '%'
 * inside the caller's param object.
 */
package com.pelbezo.www.service.house.impl;

import com.pelbezo.webservice.mapper.HouseMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.exception.ErrorCodeEnum;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.input.house.RentHouseParam;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;
import com.pelbezo.www.service.house.IRentHouseService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Rental searches: the twins of the sale searches of HouseServiceImpl, with the same null/empty
 * rules, without the cache.
 */
@Service
public class RentHouseServiceImpl implements IRentHouseService {

    @Autowired
    HouseMapper houseMapper;

    @Override
    public WebPage<HouseListResult> queryRentHouseByCoummunity(String cityCode, String communityName, int page, int limit) {
        // StringUtils.isEmpty treats both null and "" as missing; either case yields an empty
        // page, not null, and no query runs.
        if (StringUtils.isEmpty(cityCode) || StringUtils.isEmpty(communityName)) {
            return new WebPage<>(new Page<>());
        }
        // PageHelper pages only the next query on this thread, so any query run between this call
        // and the mapper call would take the paging instead.
        PageHelper.startPage(page, limit);
        return new WebPage<>(houseMapper.queryRentHouseByCoummunity(cityCode, communityName));
    }

    @Override
    public WebPage<HouseListResult> queryRentHouseByArea(RentHouseParam param, int page, int limit) {
        // Unlike the community search, a null filter object is an error here. Fields inside param
        // are not checked.
        if (param == null) {
            throw new BusinessException(ErrorCodeEnum.NULL_OBJ);
        }
        PageHelper.startPage(page, limit);
        return new WebPage<>(houseMapper.queryRentHouseByArea(param));
    }

    @Override
    public WebPage<HouseListResult> queryRentHouseByMetro(RentHouseParam param, int page, int limit) {
        if (param == null) {
            throw new BusinessException(ErrorCodeEnum.NULL_OBJ);
        }
        PageHelper.startPage(page, limit);
        return new WebPage<>(houseMapper.queryRentHouseByMetro(param));
    }

    @Override
    public WebPage<GoodHouseListResult> queryRentGoodHouses(String cityCode, int page, int limit) {
        // An empty city code returns null rather than an empty page, so callers must check for
        // null.
        if (StringUtils.isEmpty(cityCode)) {
            return null;
        }
        PageHelper.startPage(page, limit);
        return new WebPage<>(houseMapper.queryRentGoodHouses(cityCode));
    }

    @Override
    public List<HouseMapPointResult> queryRentMapHouseArea(HouseMapParam param) {
        // likeCommunityName both checks and rewrites param, so it has to run before the query;
        // false means a null param or an empty city.
        if (!likeCommunityName(param)) {
            return null;
        }
        return houseMapper.queryRentMapHouseArea(param);
    }

    @Override
    public List<HouseMapPointResult> queryRentMapHouseRegion(HouseMapParam param) {
        if (!likeCommunityName(param)) {
            return null;
        }
        return houseMapper.queryRentMapHouseRegion(param);
    }

    @Override
    public List<HouseMapPointResult> queryRentMapHouseCommunity(HouseMapParam param) {
        if (!likeCommunityName(param)) {
            return null;
        }
        return houseMapper.queryRentMapHouseCommunity(param);
    }

    @Override
    public List<HouseMapPointResult> queryRentMapHouseMetro(HouseMapParam param) {
        // A city and a metro id are required here; the station name is left unwrapped, unlike in
        // queryRentMapHouseCommunityMetro.
        if (param == null || StringUtils.isEmpty(param.getCityCode()) || param.getMetroId() == null) {
            return null;
        }
        return houseMapper.queryRentMapHouseMetro(param);
    }

    @Override
    public List<HouseMapPointResult> queryRentMapHouseCommunityMetro(HouseMapParam param) {
        if (param == null || StringUtils.isEmpty(param.getCityCode()) || param.getMetroId() == null) {
            return null;
        }
        // Only a non-empty station name is wrapped, e.g. "abc" becomes "%abc%"; null or "" is left
        // as it is.
        if (StringUtils.isNotEmpty(param.getStationName())) {
            param.setStationName("%" + param.getStationName() + "%");
        }
        return houseMapper.queryRentMapHouseCommunityMetro(param);
    }

    @Override
    public WebPage<HouseMapListResult> queryRentHouseMapList(HouseMapListParam param, int page, int limit) {
        if (param == null || StringUtils.isEmpty(param.getCityCode())) {
            return null;
        }
        // The rewrite is stored in the caller's param, so the same object passed in again is
        // wrapped a second time, e.g. "%abc%" becomes "%%abc%%".
        if (StringUtils.isNotEmpty(param.getCommunityName())) {
            param.setCommunityName("%" + param.getCommunityName() + "%");
        }
        PageHelper.startPage(page, limit);
        return new WebPage<>(houseMapper.queryRentHouseMapList(param));
    }

    @Override
    public WebPage<HouseMapListResult> queryRentHouseMapMetroList(HouseMapListParam param, int page, int limit) {
        // Same preconditions as the metro map points; a miss returns null before any paging is
        // started.
        if (param == null || StringUtils.isEmpty(param.getCityCode()) || param.getMetroId() == null) {
            return null;
        }
        if (StringUtils.isNotEmpty(param.getStationName())) {
            param.setStationName("%" + param.getStationName() + "%");
        }
        PageHelper.startPage(page, limit);
        return new WebPage<>(houseMapper.queryRentHouseMapMetroList(param));
    }

    /** False for a null param or an empty city; otherwise wraps the community name in '%'. */
    private boolean likeCommunityName(HouseMapParam param) {
        // Shared by the district, region and community map queries.
        if (param == null || StringUtils.isEmpty(param.getCityCode())) {
            return false;
        }
        if (StringUtils.isNotEmpty(param.getCommunityName())) {
            param.setCommunityName("%" + param.getCommunityName() + "%");
        }
        return true;
    }
}
