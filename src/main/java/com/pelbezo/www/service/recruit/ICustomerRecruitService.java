package com.pelbezo.www.service.recruit;

import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.input.recruit.CustomerRecruitQueryParam;
import com.pelbezo.www.pojo.service.out.recruit.CustCurriculumVitaeEntity;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitDetailEntity;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitEntity;

import java.util.List;
import java.util.Map;

/**
 * 招聘管理: published positions, position detail, sending a CV and the select lists of the CV form.
 */
public interface ICustomerRecruitService {

	WebPage<CustReleaseRecruitEntity> queryRecruitPositionDataWithPage(CustomerRecruitQueryParam paramEntity, int page, int limit);

	/**
	 * Unpaged position list for the app.
	 */
	List<CustReleaseRecruitEntity> queryRecruitPositionDataForApp(CustomerRecruitQueryParam paramEntity);

	CustReleaseRecruitDetailEntity queryPositionDetailList(String positionId);

	/**
	 * 投递简历; the mobile's verify code is checked first.
	 */
	void saveResumeInfo(CustCurriculumVitaeEntity detailEntity);

	/**
	 * 政治面貌
	 */
	List<Map<String, String>> getPoliticalOutlookSelect();

	/**
	 * 民族
	 */
	List<Map<String, String>> getNationListSelect();

	/**
	 * 学历
	 */
	List<Map<String, Object>> getEducationListSelect();
}
