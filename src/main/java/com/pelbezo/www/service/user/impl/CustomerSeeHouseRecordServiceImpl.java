/*
 * Serves a customer's house-viewing records as PageHelper-paged WebPage results from
 * CustomerSeeHouseRecordMapper, and forwards viewing comments to ICustomerStarCommentsService. A
 * private helper can also rebuild a WebPage from a JSON string held in the cache service under a
 * given key.
 */
package com.pelbezo.www.service.user.impl;

import com.pelbezo.webservice.mapper.CustomerSeeHouseRecordMapper;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerSeeHouseRecordEntity;
import com.pelbezo.www.service.user.ICustomerSeeHouseRecordService;
import com.pelbezo.www.service.user.ICustomerStarCommentsService;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.util.StringUtil;

import java.io.IOException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/** 
 * @Description:用户个人中心  看房记录
 */
@Service
public class CustomerSeeHouseRecordServiceImpl implements ICustomerSeeHouseRecordService {
	@Autowired
	private ICacheService mICacheService ;
	@Autowired
	private CustomerSeeHouseRecordMapper mCustomerSeeHouseRecordMapper;
	
	/**
	 * One static Jackson ObjectMapper is shared by every instance for all JSON reads.
	 */
	private static ObjectMapper MAPPER = new ObjectMapper();

	@Autowired
	private ICustomerStarCommentsService  mICustomerStarCommentsService;

	
	@Override
	public WebPage<CustomerSeeHouseRecordEntity> queryAllCustomerSeeHouseRecord(String custId,int page, int limit) {
		WebPage<CustomerSeeHouseRecordEntity> pageList = null;
		// Paging is set on the current thread immediately before the one mapper query it applies
		// to.
		PageHelper.startPage(page ,limit );
		Page<CustomerSeeHouseRecordEntity>  pageObj	=	mCustomerSeeHouseRecordMapper.queryAllCustomerSeeHouseRecord(custId);
	pageList = new WebPage<CustomerSeeHouseRecordEntity>(pageObj);
		return pageList;
	}
	
	
	//从redis缓存中获取看房记录
		private WebPage<CustomerSeeHouseRecordEntity> querySesHouseRecordListFromRedis(String key){
			WebPage<CustomerSeeHouseRecordEntity> retPage = new WebPage<CustomerSeeHouseRecordEntity>();
			String retStr =	mICacheService.getCache(key);
			// Null or empty cache text returns null. When parsing fails, the exception is printed
			// and the empty WebPage created above is returned instead.
			if(StringUtil.isEmpty(retStr)){
				return null;
			}else{
				try {
					// Reading into the raw WebPage.class leaves Jackson to pick default types for
					// the elements, typically maps rather than CustomerSeeHouseRecordEntity.
					retPage = MAPPER.readValue(retStr,WebPage.class);
				} catch (JsonParseException e) {
					e.printStackTrace();
				} catch (JsonMappingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return retPage;
		}


	@Override
	public void saveSeeHouseRecordComments(String visterEvaluate, String id) {


	// The evaluation text and the record id are passed through unchanged, in that order.
	mICustomerStarCommentsService.saveCustomerHouseComments(visterEvaluate ,id);
	}

}
