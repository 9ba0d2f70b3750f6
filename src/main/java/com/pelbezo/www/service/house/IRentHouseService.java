package com.pelbezo.www.service.house;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.house.HouseMapListParam;
import com.pelbezo.www.pojo.service.input.house.HouseMapParam;
import com.pelbezo.www.pojo.service.input.house.RentHouseParam;
import com.pelbezo.www.pojo.service.out.house.GoodHouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapListResult;
import com.pelbezo.www.pojo.service.out.house.HouseMapPointResult;

import java.util.List;

/**
 * Rental searches behind the rent list and rent map pages: the rental twin of the sale searches in
 * IHouseService.
 */
public interface IRentHouseService {

    /**
     * Rentals of the community with the given name, one page at a time.
     */
    WebPage<HouseListResult> queryRentHouseByCoummunity(String cityCode, String communityName, int page, int limit);

    /**
     * Rentals matching the district/region filters in param.
     */
    WebPage<HouseListResult> queryRentHouseByArea(RentHouseParam param, int page, int limit);

    /**
     * Rentals matching the metro line/station filters in param.
     */
    WebPage<HouseListResult> queryRentHouseByMetro(RentHouseParam param, int page, int limit);

    /**
     * Recommended rentals of a city.
     */
    WebPage<GoodHouseListResult> queryRentGoodHouses(String cityCode, int page, int limit);

    /**
     * Map points aggregated by district, region, community, metro station and community near a
     * station.
     */
    List<HouseMapPointResult> queryRentMapHouseArea(HouseMapParam param);

    List<HouseMapPointResult> queryRentMapHouseRegion(HouseMapParam param);

    List<HouseMapPointResult> queryRentMapHouseCommunity(HouseMapParam param);

    List<HouseMapPointResult> queryRentMapHouseMetro(HouseMapParam param);

    List<HouseMapPointResult> queryRentMapHouseCommunityMetro(HouseMapParam param);

    /**
     * Listing that backs the map view.
     */
    WebPage<HouseMapListResult> queryRentHouseMapList(HouseMapListParam param, int page, int limit);

    WebPage<HouseMapListResult> queryRentHouseMapMetroList(HouseMapListParam param, int page, int limit);
}
