/*
 * Serves a customer's paged list of house transit schedules, looking in the cache first and
 * falling back to the database. The cache key is an MD5 hash of the method name, the trimmed
 * customer id, the page and the limit. On a miss, the page is loaded through the mapper, and each
 * row gets its schedule list and house details from two further queries. A non-empty result is
 * then cached. Cached pages are read back from JSON by one static ObjectMapper shared across
 * calls.
 */
package com.pelbezo.www.service.user.impl;

import com.pelbezo.webservice.mapper.CustomerTransitScheduleMapper;
import com.pelbezo.wutils.redis.ICacheService;
import com.pelbezo.wutils.util.Md5EncryptUtils;
import com.pelbezo.www.global.WebGlobal;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerHouseTransitScheduleEntity;
import com.pelbezo.www.pojo.service.out.usercentral.CustomerTransactionScheduleEntity;
import com.pelbezo.www.service.user.ICustomerHouseTransitScheduleService;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerHouseTransitScheduleServiceImpl implements ICustomerHouseTransitScheduleService {
    @Autowired private ICacheService mICacheService;
    @Autowired private CustomerTransitScheduleMapper mCustomerTransitScheduleMapper;
    private static ObjectMapper MAPPER = new ObjectMapper();
    @Override
    public WebPage<CustomerHouseTransitScheduleEntity> queryHouseTransitScheculeDataList(String custId, int page,
                                                                                        int limit) {
        // custId must not be null, because trim() is called on it here.
        String redisKey = Md5EncryptUtils.md5Encrypt("queryHouseTransitScheculeDataList" + custId.trim() + "_" + page + "_" + limit);
        WebPage<CustomerHouseTransitScheduleEntity> retList = readDataFromRedisService(redisKey);
        // An empty page means nothing was cached, so load from the database
        if (retList.getPageSize() == 0) {
            // PageHelper pages only the next mapper query on this thread, so this call must come
            // directly before the list query; the per-row lookups inside the loop are not paged.
            PageHelper.startPage(page, limit);
            Page<CustomerHouseTransitScheduleEntity> pageObj = mCustomerTransitScheduleMapper.queryHouseTransitScheculeDataList(custId);
            for (CustomerHouseTransitScheduleEntity obj : pageObj) {
                obj.setScheduleEntity(mCustomerTransitScheduleMapper.queryTransitScheculeDataList(obj.getDealSequence()));
                obj.setTransitHouseEntity(mCustomerTransitScheduleMapper.queryTransitHouseByHouseId(obj.getShhid()));
            }
            // Only non-empty pages are cached, so a customer with no rows reaches the database on
            // every call and gets the empty page from the cache read.
            if (pageObj.size() > 0) {
                retList = new WebPage<>(pageObj);
                mICacheService.saveCache(redisKey, retList, WebGlobal.OTHER_EXPTIME);
            }
        }
        return retList;
    }

    @Override
    public List<CustomerTransactionScheduleEntity> queryTransitScheculeDataList(String dealId) {
        // Passes straight through to the mapper with no caching.
        return mCustomerTransitScheduleMapper.queryTransitScheculeDataList(dealId);
    }

    /**
     * Returns an empty WebPage when the key is absent or the JSON cannot be read; errors are
     * printed, not thrown, so the caller treats them as a cache miss.
     */
    private WebPage<CustomerHouseTransitScheduleEntity> readDataFromRedisService(String key) {
        WebPage<CustomerHouseTransitScheduleEntity> retPage = new WebPage<>();
        String retObj = mICacheService.getCache(key);
        if (null != retObj) {
            try {
                retPage = MAPPER.readValue(retObj, new TypeReference<WebPage<CustomerHouseTransitScheduleEntity>>() { });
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
}
