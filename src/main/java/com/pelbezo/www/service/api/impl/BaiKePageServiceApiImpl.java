/*
 * Serves the property-encyclopedia endpoints by delegating to IArticleService. Where a service
 * call takes an article category, the type list, latest list and keyword search all pass the
 * PROPERTYENCYCLOPEDIA code. The type-filtered page, the detail-by-id lookup and the hot list call
 * dedicated service methods that take no category code here.
 */
package com.pelbezo.www.service.api.impl;

import com.pelbezo.enums.HouseArticleTypeEnum;
import com.pelbezo.wapi.IBaiKePageServiceApi;
import com.pelbezo.www.pojo.comm.WebPage;
import com.pelbezo.www.pojo.service.out.article.ArticleInfoResult;
import com.pelbezo.www.pojo.service.out.article.ArticleListResult;
import com.pelbezo.www.pojo.service.out.article.ArticleTypeResult;
import com.pelbezo.www.service.article.IArticleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 楼市百科相关接口
 */
@Service
public class BaiKePageServiceApiImpl implements IBaiKePageServiceApi {
	
	@Autowired
	private IArticleService articleService;

	/**
	 * 楼市百科相关的类型查询
	 */
	@Override
	public List<ArticleTypeResult> queryBaikeType(String cityCode) {
		// The category code limits the returned types to encyclopedia articles for the given city.
		List<ArticleTypeResult> results = articleService.queryArticleType(cityCode,HouseArticleTypeEnum.PROPERTYENCYCLOPEDIA.getCode());
		return results;
	}

	/**
	 * 查询最新的楼市百科列表
	 */
	@Override
	public List<ArticleListResult> queryNewBaiKeList(String cityCode, int limit) {
		// This uses the three-argument list overload, which returns a plain list capped by limit
		// with no paging information.
		List<ArticleListResult> results = articleService.queryArticleList(cityCode,HouseArticleTypeEnum.PROPERTYENCYCLOPEDIA.getCode(),limit);
		return results;
	}

	/**
	 * 按条件分页查询楼市百科信息
	 */
	@Override
	public WebPage<ArticleListResult> queryBaikeListByType(String cityCode, int typeId, int page, int limit) {
		WebPage<ArticleListResult> result = articleService.queryBaikeListByType(cityCode,typeId,page,limit);
		return result;
	}

	/**
	 * 根据id查询楼市百科信息详情
	 */
	@Override
	public ArticleInfoResult queryBaiKeArticleInfo(int id) {
		ArticleInfoResult result = articleService.queryArticleInfo(id);
		return result;
	}

	/**
	 * 查询热门百科信息
	 */
	@Override
	public List<ArticleListResult> querySameBaiKeList(String cityCode, Integer id, int limit) {
		// This delegates to the hot-encyclopedia query, keyed only by city code and limit.
		List<ArticleListResult> results = articleService.queryHotBaiKeList(cityCode,limit);
		return results;
	}

	/**
	 * 按关键字分页查询楼市百科信息
	 */
	@Override
	public WebPage<ArticleListResult> queryBaikeList(String cityCode, String key, int page, int limit) {
		// Keyword search uses the five-argument queryArticleList overload, which returns a WebPage
		// directly, unlike the three-argument overload used for the latest list.
		WebPage<ArticleListResult> result = articleService.queryArticleList(cityCode,key,HouseArticleTypeEnum.PROPERTYENCYCLOPEDIA.getCode(),page,limit);
		return result;
	}

}
