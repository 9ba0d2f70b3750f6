package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.input.recruit.CustomerRecruitQueryParam;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitDetailEntity;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitEntity;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

/** Reads released recruit positions and writes CVs sent for them. */
public interface CustomerRecruitMapper {

    Page<CustReleaseRecruitEntity> queryRecruitPositionDataWithPage(CustomerRecruitQueryParam paramEntity);

    List<CustReleaseRecruitEntity> queryRecruitPositionDataForApp(CustomerRecruitQueryParam paramEntity);

    CustReleaseRecruitDetailEntity queryPositionDetailList(String positionId);

    /** paraMap holds the fields of a CustCurriculumVitaeEntity. */
    int saveResumeInfo(Map<String, Object> paraMap);
}
