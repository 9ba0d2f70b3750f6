/*
 * MyBatis mapper for job adverts and CV submissions. One dynamic query serves both the paged web
 * list and the unpaged app list, filtering valid positions by city and by a name fragment when
 * each is non-empty. A detail query adds the duty, requirement and operator fields, and an insert
 * stores a CV from a map of its fields.
 */
package com.pelbezo.webservice.mapper;

import com.pelbezo.www.pojo.service.input.recruit.CustomerRecruitQueryParam;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitDetailEntity;
import com.pelbezo.www.pojo.service.out.recruit.CustReleaseRecruitEntity;
import com.github.pagehelper.Page;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

/** Reads released recruit positions and writes CVs sent for them. */
public interface CustomerRecruitMapper {

    /** Valid positions, by city and name keyword when given. */
    String POSITION_QUERY = "<script>SELECT id, position_name, recruit_count, work_place, salary, add_time FROM recruit_position"
            + " WHERE is_valid = 1"
            + "<if test='cityCode != null and cityCode != \"\"'> AND city_code = #{cityCode}</if>"
            + "<if test='positionName != null and positionName != \"\"'> AND position_name LIKE CONCAT('%', #{positionName}, '%')</if>"
            + " ORDER BY add_time DESC, id DESC</script>";

    /**
     * Same SQL as the app list; the Page return lets PageHelper page it when a page has been
     * started.
     */
    @Select(POSITION_QUERY)
    Page<CustReleaseRecruitEntity> queryRecruitPositionDataWithPage(CustomerRecruitQueryParam paramEntity);

    /**
     * Same SQL as the paged version, returned as a plain List with every matching row.
     */
    @Select(POSITION_QUERY)
    List<CustReleaseRecruitEntity> queryRecruitPositionDataForApp(CustomerRecruitQueryParam paramEntity);

    /**
     * Only valid positions are returned; an invalid or unknown id gives null.
     */
    @Select("SELECT id, position_name, recruit_count, work_place, salary, add_time, position_duty, position_require,"
            + " operator, operator_id, permission_area FROM recruit_position WHERE id = #{positionId} AND is_valid = 1")
    CustReleaseRecruitDetailEntity queryPositionDetailList(String positionId);

    /** paraMap holds the fields of a CustCurriculumVitaeEntity. */
    @Insert("INSERT INTO recruit_resume (recruit_info_id, name, sex, birthday, nation, political_outlook, education,"
            + " work_experience, mobile, operator, operator_id, permission_area, is_valid, add_time, update_time)"
            + " VALUES (#{recruitInfoId}, #{name}, #{sex}, #{birthday}, #{nation}, #{politicalOutlook}, #{education},"
            + " #{workExperience}, #{mobile}, #{operator}, #{operatorId}, #{permissionArea}, #{isValid}, #{addTime}, #{updateTime})")
    int saveResumeInfo(Map<String, Object> paraMap);
}
