/*
 * Spring service for recruitment data that mostly hands its queries to the mapper. The most
 * involved path is saving a resume: it checks the mobile number and the SMS code against the
 * cache, confirms the position exists, copies ownership fields from that position, stamps times,
 * and passes the entity to the mapper as a map. Select-list methods return enum-held lists.
 */
package com.pelbezo.www.service.recruit.impl;

import com.pelbezo.enums.EducationEnum;
import com.pelbezo.enums.NationEnum;
import com.pelbezo.enums.PoliticalOutlookEnum;
import com.pelbezo.webservice.mapper.CustomerRecruitMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.exception.ErrorCodeEnum;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.recruit.CustomerRecruitQueryParam;
import com.pelbezo.www.pojo.service.out.recruit.CustCurriculumVitaeEntity;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitDetailEntity;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitEntity;
import com.pelbezo.www.service.recruit.ICustomerRecruitService;
import com.pelbezo.www.tools.WebCommonTools;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.util.StringUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 招聘管理-（招聘信息发布）
 */
@Service
public class CustomerRecruitServiceImpl implements ICustomerRecruitService {

	@Autowired
	private CustomerRecruitMapper mCustomerRecruitMapper;
	@Autowired
	private ICacheService mICacheService;

	@Override
	public WebPage<CustReleaseRecruitEntity> queryRecruitPositionDataWithPage(CustomerRecruitQueryParam paramEntity, int page, int limit) {
		// PageHelper pages only the next query run on this thread, so this call must come right
		// before the mapper query, which then returns a Page holding just that page's rows.
		PageHelper.startPage(page, limit);
		Page<CustReleaseRecruitEntity> pageObj = mCustomerRecruitMapper.queryRecruitPositionDataWithPage(paramEntity);
		// An empty result gives null rather than an empty WebPage, so callers must check for null.
		if(pageObj.size() > 0){
			WebPage<CustReleaseRecruitEntity> retPage = new WebPage<CustReleaseRecruitEntity>(pageObj);
			return retPage;
		}
		return null;
	}

	@Override
	public List<CustReleaseRecruitEntity> queryRecruitPositionDataForApp(CustomerRecruitQueryParam paramEntity) {
		return mCustomerRecruitMapper.queryRecruitPositionDataForApp(paramEntity);
	}

	@Override
	public CustReleaseRecruitDetailEntity queryPositionDetailList(String positionId) {
		CustReleaseRecruitDetailEntity retEntity = mCustomerRecruitMapper.queryPositionDetailList(positionId);
		return retEntity;
	}

	@Override
	public void saveResumeInfo(CustCurriculumVitaeEntity detailEntity) {
		// Checks run in order: mobile present, code present, code matches cache, position id
		// present, position found. The first failure throws and nothing is saved.
		if(StringUtil.isEmpty(detailEntity.getMobile())){
			throw new BusinessException("手机号码为空！");
		}
		if(StringUtil.isEmpty(detailEntity.getVerifyCode())){
			throw new BusinessException("验证码为空！");
		}
		checkMobileVerifyCode(detailEntity.getVerifyCode(), detailEntity.getMobile());
		if(null == detailEntity.getRecruitInfoId()){
			throw new BusinessException("岗位ID为空！");
		}
		// Reuses the detail query with the numeric id turned into text, for example 15 becomes
		// "15".
		CustReleaseRecruitDetailEntity oneDetail = queryPositionDetailList(String.valueOf(detailEntity.getRecruitInfoId()));
		if(null == oneDetail){
			throw new BusinessException("未找到该岗位信息");
		}
		//补全基本信息
		String nowDate = WebCommonTools.formatDate("");
		// The same timestamp is used for both the add time and the update time.
		detailEntity.setAddTime(nowDate);
		detailEntity.setIsValid(1);
		// Operator, operator id and permission area come from the position, so the resume gets the
		// same owner and area as the posting.
		detailEntity.setOperator(oneDetail.getOperator());
		detailEntity.setOperatorId(oneDetail.getOperatorId());
		detailEntity.setPermissionArea(oneDetail.getPermissionArea());
		detailEntity.setUpdateTime(nowDate);
		// The mapper's save takes a map, so the entity's properties are converted first.
		Map<String, Object> paraMap = WebCommonTools.castEntityToHashMap(detailEntity);
		mCustomerRecruitMapper.saveResumeInfo(paraMap);
	}

	/**
	 * The cache keys the sent code by mobile number. A missing or empty code and a wrong code each
	 * raise a RuntimeException whose message is the matching error-code string.
	 */
	private void checkMobileVerifyCode( String verifyCode, String mobile) {
		String code = mICacheService.getCache(mobile);
		//获取缓存验证码，为空抛出提示 例如你的验证码已过期或者不存在
		if(StringUtil.isEmpty(code)){
			throw new RuntimeException(ErrorCodeEnum.USER_LOGIN_ERROR_VCODE_INVALID.getCode());
		}
		//输入手机验证码与缓存验证码不一致的情况下抛出验证码错误异常
		else if(!code.equals(verifyCode)){
			throw new RuntimeException(ErrorCodeEnum.USER_LOGIN_ERROR_PHONEVCODE.getCode());
		}
	}

	/**
	 * Returns null for a missing value and also for an empty one.
	 */
	public String readDataListFromRedisByKey(String key) {
		String retStr = mICacheService.getCache(key);
		if (StringUtil.isNotEmpty(retStr)) {
            return retStr;
        }
		return null;
	}

	@Override
	public List<Map<String, String>> getPoliticalOutlookSelect(){
		return PoliticalOutlookEnum.enumList;
	}

	@Override
	public List<Map<String, String>> getNationListSelect(){
		return NationEnum.enumList;
	}

	@Override
	public List<Map<String, Object>> getEducationListSelect(){
		return EducationEnum.enumList;
	}
}
