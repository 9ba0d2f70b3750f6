/*
 * Serves the personal-centre page: the user's own profile, a three-level administrative area
 * lookup, and browsing footprints. Profile queries turn the login key into a user id through
 * getUserIdByRedisKey before calling the personal-central service. Area queries need no user.
 * Footprint calls go to FootPrintService with their arguments unchanged, including the raw login
 * key.
 */
package com.pelbezo.www.service.api.impl.usercentral;

import com.pelbezo.wapi.usercentral.ICustomerPersonCentralPageServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToSaveEntity;
import com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.pelbezo.www.service.FootPrint.FootPrintService;
import com.pelbezo.www.service.user.ICustomerPersonalCentralService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerPersonCentralPageServiceApiImpl extends CustomerPersonalCentralBaseServiceApi  implements ICustomerPersonCentralPageServiceApi {

    @Autowired
    private ICustomerPersonalCentralService mICustomerPersonalCentralService;

    @Autowired
    private FootPrintService mFootPrintService;

    /**
    * 描述: 查询个人详细信息
    * @param key
    * @return com.pelbezo.www.pojo.service.user.CustCustomerEntity
    */
    @Override
    public CustCustomerEntity queryPersonalDetailInfo(String key) {
        String userId = this.getUserIdByRedisKey(key);
        // queryPersonalDetailInfo and queryPersonalInfo below resolve the key the same way and
        // differ only in which service query they call.
        return mICustomerPersonalCentralService.queryPersonalDetailInfo(userId);
    }

    @Override
    public CustCustomerEntity queryPersonalInfo(String key) {
        String userId = this.getUserIdByRedisKey(key);
        return mICustomerPersonalCentralService.queryPersonalInfo(userId);
    }


    /**
    * 描述: 查询所有省份列表 数据
    * @return java.util.List<com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity>
    */
    @Override
    public List<AdministrativeDivisionEntity> queryAllPrivinceDataList() {
        // Top of the lookup chain, with no parent code and level "1". Each province code returned
        // feeds queryCityAreaListByPrivinceCode, whose city codes in turn feed
        // queryCountryAreaListByCityCode.
        return mICustomerPersonalCentralService.queryAreaListByPro(null,"1");
    }
    /**
    * 描述: 根据省份编码 查询关联的市级 数据列表
    * @param privinceCode
    * @return java.util.List<com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity>
    */
    @Override
    public List<AdministrativeDivisionEntity> queryCityAreaListByPrivinceCode(String privinceCode) {
        // Level "2" with the province code as parent; the same queryAreaListByPro call serves all
        // three levels.
        return mICustomerPersonalCentralService.queryAreaListByPro(privinceCode,"2");
    }
    /**
    * 描述: 根据市级编码 查询关联的区级 数据列表
    * @param cityCode
    * @return java.util.List<com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity>
    */
    @Override
    public List<AdministrativeDivisionEntity> queryCountryAreaListByCityCode(String cityCode) {
        return mICustomerPersonalCentralService.queryAreaListByPro(cityCode,"3");
    }
    /**
    * 描述: 查询所有地区数据列表
    * @return java.util.List<com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity>
    */
    @Override
    public List<AdministrativeDivisionEntity> queryAllAreaList() {
        // Returns every area in one call instead of walking the levels one by one.
        return mICustomerPersonalCentralService.queryAllAreaList();
    }
    /**
    * 描述: 根据 客户ID获取浏览足迹
    * @param key 登陆key
    * @param type 足迹类型
    * @param page 页码
    * @param limit 每页行数
    * @return com.pelbezo.www.pojo.comm.WebPage<com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity>
    */
    @Override
    public WebPage<FootPrintToQueryEntity> queryFootPrintByCustId(String key, String type, int page, int limit) {
        // The login key itself is forwarded, not a resolved user id. No getUserIdByRedisKey call
        // is made here, so footprint lookups skip the base-class cache check.
        return mFootPrintService.queryFootPrintByCustId(key,type,page,limit);
    }

    @Override
    public boolean saveFootPrint(FootPrintToSaveEntity footPrintToSaveEntity) {
        return mFootPrintService.saveFootPrint(footPrintToSaveEntity);
    }

    @Override
    public FootPrintToQueryEntity queryFootPrintCountByCustId(String key) {
        return mFootPrintService.queryFootPrintCountByCustId(key);
    }

    @Override
    public boolean deleteFootPrint(String id) {
        // Deletes by footprint id only, and the boolean comes straight from FootPrintService.
        return mFootPrintService.deleteFootPrint(id);
    }
}
