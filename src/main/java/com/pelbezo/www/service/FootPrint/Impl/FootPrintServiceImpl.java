/*
 * Footprint operations: paged listing by house type, saving, counting and deleting. Each key-based
 * method throws BusinessException on an empty key, then resolves the customer id with the
 * inherited getUserIdByRedisKey before calling FootPrintMapper. Deletion works from the footprint
 * id alone.
 */
package com.pelbezo.www.service.FootPrint.Impl;

import com.pelbezo.webservice.mapper.FootPrintMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToSaveEntity;
import com.pelbezo.www.service.FootPrint.FootPrintService;
import com.pelbezo.www.service.api.impl.usercentral.CustomerPersonalCentralBaseServiceApi;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FootPrintServiceImpl extends CustomerPersonalCentralBaseServiceApi implements FootPrintService{
	
	@Autowired
	private FootPrintMapper footPrintMapper;
	
	@Override
	public WebPage<FootPrintToQueryEntity> queryFootPrintByCustId(String key, String type, int pageNum, int pageSize) {
		 //查询用户足迹
		if (StringUtils.isEmpty(key)) {
			throw new BusinessException("用户信息i不能为空");
		}
		if (StringUtils.isEmpty(type)) {
			throw new BusinessException("房源类型不能为空");
		}
		String custId=this.getUserIdByRedisKey(key);
		// PageHelper keeps the paging request for the next query, so this call must stay directly
		// before the mapper queries below. Otherwise the page limits would not be applied to them.
		PageHelper.startPage(pageNum,pageSize);
		Page<FootPrintToQueryEntity> footPrint = null;
		// Only "1" and "2" are matched exactly, and any other non-empty type uses the new-house
		// query. For example, "3" and "x" both reach queryNewHouseFootPrintByCustId. The type is
		// also passed through to each query.
		if ("1".equals(type)) {//出售
			footPrint=footPrintMapper.querySaleFootPrintByCustId(custId,type);
		}else if("2".equals(type)) {//租赁
			footPrint=footPrintMapper.queryRentFootPrintByCustId(custId,type);
		}else {//新房
			footPrint=footPrintMapper.queryNewHouseFootPrintByCustId(custId,type);
		}
		
		return new WebPage<FootPrintToQueryEntity>(footPrint);
	}

	@Override
	public boolean saveFootPrint(FootPrintToSaveEntity footPrintToSaveEntity) {
		//操作用户足迹
				if (StringUtils.isEmpty(footPrintToSaveEntity.getKey())) {
					throw new BusinessException("用用户登录信息不能为空");
				}
				String custId=this.getUserIdByRedisKey(footPrintToSaveEntity.getKey());
				if (StringUtils.isEmpty(footPrintToSaveEntity.toString())) {
					throw new BusinessException("参数不能为空");
				}
				// Validity and owner are set on the server side, replacing any values the caller
				// put in the entity, so a footprint is always saved against the key's customer.
				footPrintToSaveEntity.setIsValid(true);
				footPrintToSaveEntity.setCust_id(custId);
				long result=footPrintMapper.saveFootPrint(footPrintToSaveEntity);
				// Success means at least one row was written. A count of 0 returns false instead
				// of throwing.
				if (result>0) {
					return true;
				}else {
					return false;
				}
	}

	@Override
	public FootPrintToQueryEntity queryFootPrintCountByCustId(String key) {
		// 查询用户足迹数量
		if (StringUtils.isEmpty(key)) {
			throw new BusinessException("用户信息不能为空");
		}
		String custId=this.getUserIdByRedisKey(key);
		FootPrintToQueryEntity footPrintToQueryEntity = footPrintMapper.queryFootPrintCountByCustId(custId);
		return footPrintToQueryEntity;
	}

	@Override
	public boolean deleteFootPrint(String id) {
		// 删除用户足迹
		if (StringUtils.isEmpty(id)) {
			throw new BusinessException("足迹编号不能为空");
		}
		//更新
		long result=footPrintMapper.deleteFootPrint(id);
		// Returns false when no row matched the id, for example an unknown id, rather than raising
		// an error.
		if (result>0) {//更新成功
			return true;
		}else {
			return false;
		}
		
	}
	

}
