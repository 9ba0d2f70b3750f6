/*
 * Implements the customer personal-center service, mostly by delegating to
 * CustomerPersonalCentralMapper, with other services and mappers filling in related data. Paged
 * listings call PageHelper.startPage just before the mapper query and wrap the returned Page in a
 * WebPage. queryPersonalDetailInfo merges basic info, the viewing-intention list, followed houses,
 * the reservation count and the footprint count into one entity. saveReservationWatchHouse first
 * validates the request and checks the SMS code against the cache entry keyed by mobile. It then
 * rejects a repeat reservation for the same customer and house, looks up the agent or service
 * center by type, and inserts a reservation with status "0".
 */
package com.pelbezo.www.service.user.impl;

import com.pelbezo.api.RedisGetIdServiceApi;
import com.pelbezo.webservice.mapper.CustCustomerMapper;
import com.pelbezo.webservice.mapper.CustomerPersonalCentralMapper;
import com.pelbezo.webservice.mapper.FootPrintMapper;
import com.pelbezo.wutils.exception.BusinessException;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.FootPrint.FootPrintToQueryEntity;
import com.pelbezo.www.pojo.service.agent.Agent;
import com.pelbezo.www.pojo.service.out.usercentral.AdministrativeDivisionEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerConcernedHouseEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseTransitScheduleEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerOwnerAppointmentEntity;
import com.pelbezo.www.pojo.service.reservation.ReservationEntity;
import com.pelbezo.www.pojo.service.reservation.ReservationParam;
import com.pelbezo.www.pojo.service.user.CustCustomerEntity;
import com.pelbezo.www.service.user.ICustomerConcernedHouseService;
import com.pelbezo.www.service.user.ICustomerHouseTransitScheduleService;
import com.pelbezo.www.service.user.ICustomerPersonalCentralService;
import com.pelbezo.www.tools.WebCommonTools;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description:客户个人中心service接口实现
 */
@Service
public class CustomerPersonalCentralServiceImpl implements ICustomerPersonalCentralService {
	
@Autowired
private CustomerPersonalCentralMapper mCustomerPersonalCentralMapper;

@Autowired
private RedisGetIdServiceApi mRedisGetIdServiceApi;
/**
 * Read in saveReservationWatchHouse with the request's mobile number as key, to get the expected
 * SMS code.
 */
@Autowired
private ICacheService mICacheService;
@Autowired
private ICustomerHouseTransitScheduleService mICustomerHouseTransitScheduleService ;  //查询看房意向接口

@Autowired
private ICustomerConcernedHouseService mICustomerConcernedHouseService;

@Autowired
private CustCustomerMapper mCustCustomerMapper;

@Autowired
private FootPrintMapper footPrintMapper;

	@Override
	public CustCustomerEntity queryPersonalInfo(String custId) {
		return mCustomerPersonalCentralMapper.queryPersonalInfo(custId);
	}

	@Override
	public CustCustomerEntity queryPersonalDetailInfo(String custId) {
		//查询客户基本信息
		CustCustomerEntity custEntity = mCustomerPersonalCentralMapper.queryPersonalDetailInfo(custId);
		//查询意向房源信息
		List<CustomerHouseTransitScheduleEntity> transitList = queryTransitScheduleHouseDetail(custId);
		//查询已关注房源信息
		WebPage<CustomerConcernedHouseEntity>  concernedList = mICustomerConcernedHouseService.queryAllConcernedHouseList(custId, 0, 0,null);
		//查询预约数
		long reservateCount = mCustomerPersonalCentralMapper.countMyReservateCount(custId);
		FootPrintToQueryEntity footEntity = footPrintMapper.queryFootPrintCountByCustId(custId);
		// The followed count comes from the total of the followed-house page rather than from a
		// separate count query, and that page's result list fills the list field.
		custEntity.setConcernedHouseList(concernedList.getResult());
		custEntity.setTransitScheduleList(transitList);
		custEntity.setReservationCount(reservateCount);
		custEntity.setConcernedCount(concernedList.getTotal());
		custEntity.setFootprintCount(footEntity.getFooPrintCount());
		return custEntity;
	}

	@Override
	public List<CustomerHouseTransitScheduleEntity> queryTransitScheduleHouseDetail(String custId) {
		//查询意向看房
		List<CustomerHouseTransitScheduleEntity> transitScheduleList = mICustomerHouseTransitScheduleService.queryHouseTransitScheculeDataList(custId, 0, 0).getResult();
		// Only the result list of the schedule service's page is returned, so the caller gets no
		// total.
		return transitScheduleList;
	}

	@Override
	public void sendMobileVerfyCode(String mobile) {
		// A null code from the ID service is reported as a too-frequent-operation error. Any
		// non-null code counts as success, and the code itself is not returned.
		String authCode = mRedisGetIdServiceApi.getMsgAuthCode(mobile);
		if(null==authCode){
			throw new BusinessException("请勿频繁操作!");
		}
	}

	@Override
	public void modifyCustomerPassword(String custId, String oriPassword, String finalPassword) {
		CustCustomerEntity user = queryPersonalInfo(custId);
		// 校验用户原密码是否正确
		if (null == user) {
			throw new BusinessException("该用户不存在");
		}
		// The original password is compared with the stored value by plain equals, so the two
		// strings must match exactly.
		if (!(oriPassword.equals(user.getPassword()))) {
			throw new BusinessException("原密码不正确");
		}
		// The mapper receives its parameters under these three map keys rather than as separate
		// arguments.
		Map<String, Object> paraMap = new HashMap<>();
		paraMap.put("custId", custId);
		paraMap.put("updateTime", new Date());
		paraMap.put("finalPassword", finalPassword);
		mCustomerPersonalCentralMapper.modifyCustomerPassword(paraMap);
	}

	@Override
	public WebPage<Agent> queryMyselfAgentList(String custId, String agentType, int page, int limit) {
		// startPage must come directly before the mapper call, because PageHelper pages the next
		// query run on the current thread.
		PageHelper.startPage(page, limit);
		Page<Agent> pageObj=mCustomerPersonalCentralMapper.queryMyselfAgentList(custId ,agentType);
		return			  new WebPage<Agent>(pageObj);
	}

	@Override
	public WebPage<CustomerOwnerAppointmentEntity> queryMyselfAppointmentList(String custId, int page, int limit) {
		PageHelper.startPage(page, limit);
		Page<CustomerOwnerAppointmentEntity> list=mCustomerPersonalCentralMapper.queryMyselfAppointmentList(custId );
		// An empty result gives a new WebPage built with the no-argument constructor instead of
		// wrapping the empty Page.
		if(list.size()>0)
			return new WebPage<CustomerOwnerAppointmentEntity>(list);	
		return new WebPage<CustomerOwnerAppointmentEntity>();
	}

	@Override
	public void concelMyselfAppointment(String id) {
		// The current time is passed as a string in yyyy-MM-dd HH:mm:ss format, not as a Date.
		mCustomerPersonalCentralMapper.concelMyselfAppointment(id, WebCommonTools.formatDate("yyyy-MM-dd HH:mm:ss"));
	}
	/**
	 * @Description: 更新用户个人信息接口
	 */
	@Override
	public void updateCustCustomerInfo(CustCustomerEntity custEntity) {
		//非空校验
		checkCustomerInfo(custEntity);
		// Validation runs first, so nothing is written when a required field is missing. The
		// record is then forced valid ("1") and stamped with the current time before the update.
		custEntity.setIsValid("1");
		custEntity.setUpdateTime(new Date());
		mCustCustomerMapper.updateCustCustomer(custEntity);
	}
	/**
	 * 
	 * @Description: 个人信息注册入婧非空校验 
	 * @return void
	 */
	private void checkCustomerInfo(CustCustomerEntity custEntity){
		//非空校验
		if(StringUtil.isEmpty(custEntity.getProviceCode())){
			// The checks run in a fixed order and stop at the first failure. For example, an
			// entity missing both the city code and the mobile reports only the city-code error.
			throw new BusinessException("省级区域不可为空");
		}
		if(StringUtil.isEmpty(custEntity.getCityCode())){
			throw new BusinessException("城市代码不可为空");
		}
		if(StringUtil.isEmpty(custEntity.getAreaCode())){
			throw new BusinessException("区域代码不可为空");
		}
		if(StringUtil.isEmpty(custEntity.getMobile())){
			throw new BusinessException("手机号码不可为空");
		}
		if(StringUtil.isEmpty(custEntity.getAddress())){
			throw new BusinessException("详细地址不可为空");
		}
		if(StringUtil.isEmpty(custEntity.getName())){
			throw new BusinessException("昵称不可为空");
		}
		if(StringUtil.isEmpty(custEntity.getSex())){
			throw new BusinessException("性别不可为空");
		}
		// Birthday is not a string, so it is checked only for null.
		if(null==custEntity.getBirthday()){
			throw new BusinessException("生日不可为空");
		}
		
	}
	@Override
	public boolean saveReservationWatchHouse(ReservationParam reservationParam) {

		//参数检验
		if(StringUtils.isEmpty(reservationParam.toString())){
			throw new BusinessException("预约内容输入有误");
		}
		//预约类型非空校验
		if("".equals(reservationParam.getType()) ||  reservationParam.getType() == null){
			throw new BusinessException("预约类型不能空");
		}
		//短信验证码非空校验
		if(StringUtils.isEmpty(reservationParam.getMsg())){
			throw new BusinessException("短信验证码不能为空");
		}else{  //进行验证码一致性验证
			// If the cache has no entry for this mobile, code is null and equals returns false, so
			// the request fails as a wrong code.
			String code = mICacheService.getCache(reservationParam.getMobile());
			if(!reservationParam.getMsg().equals(code)){
				throw new BusinessException("输入的验证码有误");
			}
			//经纪人或服务中心编号非空校验
			if(StringUtils.isEmpty(reservationParam.getMaintainId())){
				throw new BusinessException("经纪人编号不能为空");
			}
			//房源编号非空校验
			if(StringUtils.isEmpty(reservationParam.getShhId())){
				throw new BusinessException("房源编号不能为空");
			}
			//判断是否对该房源已经预约过
			boolean isExist = queryIsExistReservationWatchHouseByCustIdAndShhId(
								reservationParam.getCustId(), reservationParam.getShhId());
			// The duplicate check goes through queryIsExistReservationWatchHouseByCustIdAndShhId,
			// which also throws when custId is empty.
			if(isExist){
				throw new BusinessException("已预约，无需重复预约");
			}
			//查询经纪人的相关信息
			Map<String,Object> map = null;
			//判断预约类型，下单，服务中心管家
			if("0".equals(reservationParam.getType())){
				//经济人相关信息查询   type==0
				map = mCustomerPersonalCentralMapper.queryBuildingGuardianInfo(reservationParam.getMaintainId());
			}else if("1".equals(reservationParam.getType())){
				//服务中心 type==1
				map = mCustomerPersonalCentralMapper.queryMaintainInfoByAgentId(reservationParam.getMaintainId());
			}else{
				// Any type other than "0" (building-guardian lookup) or "1" (lookup by agent id)
				// is rejected here, after the SMS and duplicate checks have already run.
				throw new BusinessException("预约类型有误");
			}
			if(map!=null&&!"".equals(map)){
				//封装预约实体
				ReservationEntity reservationEntity = new ReservationEntity();
				reservationEntity.setReservationDate(reservationParam.getReservationDate());//预约时间
				reservationEntity.setReservationTime(reservationParam.getReservationTime());
				reservationEntity.setName(reservationParam.getName());
				reservationEntity.setMobile(reservationParam.getMobile());
				reservationEntity.setRemark(reservationParam.getRemark());
				reservationEntity.setShhId(reservationParam.getShhId());//房源编号
				reservationEntity.setCustId(reservationParam.getCustId());//客户编号
				// Every new reservation starts with status "0" and isvalid "1".
				reservationEntity.setStatus("0");//预约状态
				// String.valueOf turns a missing map key into the text "null" rather than a null
				// field.
				reservationEntity.setPermissionArea(String.valueOf(map.get("permissionArea")));//区域编号
				reservationEntity.setCompanyId(String.valueOf(map.get("companyId")));//公司编号
				reservationEntity.setOperator(String.valueOf(map.get("name")));//经济人或服务中心名称
				reservationEntity.setOperatorId(String.valueOf(reservationParam.getMaintainId()));//经纪人或服务中心名称编号
				reservationEntity.setMaintainId(String.valueOf(reservationParam.getMaintainId()));//经纪人或服务中心编号
				reservationEntity.setIsvalid("1");//状态
				reservationEntity.setAddTime(new Date());//添加时间
				// The source type can only be "0" or "1" here, because other values were rejected
				// above.
				reservationEntity.setSourceType(reservationParam.getType());//预约类型 来源
				//插入预约信息
				long result = mCustomerPersonalCentralMapper.saveReservationWatchHouse(reservationEntity);
				// A non-positive insert result is reported as a failed reservation, so this method
				// never returns false: it either returns true or throws.
				if(result>0){
					//预约成功
					return true;
				}else{
					throw new BusinessException("预约失败");
				}
			}else{
				throw new BusinessException("经纪人编号有误");
			}

		}
	}

	@Override
	public Map<String, Object> queryMaintainInfoByShhId(String shhId) {
		// A null or empty house id is rejected before any query runs.
		if(StringUtils.isEmpty(shhId)){
			throw new BusinessException("房源编号不能为空");
		}
		Map<String,Object> maintainInfo = mCustomerPersonalCentralMapper.queryMaintainInfoByShhId(shhId);
		return maintainInfo;
	}

	@Override
	public boolean queryIsExistReservationWatchHouseByCustIdAndShhId(String custId, String shhId) {
		if(StringUtils.isEmpty(custId) || StringUtils.isEmpty(shhId)){
			throw new BusinessException("客户编号和房源编号不能为空");
		}
		long result = mCustomerPersonalCentralMapper.queryIsExistReservationWatchHouseByCustIdAndShhId(custId, shhId);
		// Any positive result from the mapper means a reservation already exists for this customer
		// and house.
		if(result>0){
			return true;
		}
		return false;
	}

	@Override
	public List<AdministrativeDivisionEntity> queryAreaListByPro(String parentCode ,String level) {
		return		mCustomerPersonalCentralMapper.queryAreaListByPro(parentCode ,level);
	}

	@Override
	public List<AdministrativeDivisionEntity> queryAllAreaList() {
		// The all-area query is passed null as its single argument.
		return		mCustomerPersonalCentralMapper.queryAllAreaList(null);
	}
	

}
