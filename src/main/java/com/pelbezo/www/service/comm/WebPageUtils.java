/*
 * Converts between WebPage and PageHelper's Page: parseWebPage rebuilds a typed WebPage from
 * cached JSON, while webPageToPage copies a WebPage's paging fields and rows into a new Page.
 */
package com.pelbezo.www.service.comm;

import com.alibaba.fastjson.JSON;
import com.pelbezo.www.pojo.comm.WebPage;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WebPageUtils {

    public static <T>WebPage<T> parseWebPage(String json, Class<T> clazz){
        if(StringUtils.isNotEmpty(json) && clazz != null){
            // Parsing into the raw WebPage class leaves the rows as untyped JSON objects, so they
            // are serialized again and parsed as clazz.
            WebPage<T> webPage = JSON.parseObject(json,WebPage.class);
            List<T> data = JSON.parseArray(JSON.toJSONString(webPage.getResult()),clazz);
            webPage.setResult(data);
            return webPage;
        }
        // Empty JSON or a null class yields null instead of a page.
        return null;
    }

    public static <E> Page<E> webPageToPage(WebPage<E> webPage){
        Page<E> pages = new Page<>();
        // Marks the page as counted, so its total is treated as already known.
        pages.setCount(true);
        pages.setPageNum(webPage.getPageNum());
        pages.setPageSize(webPage.getPageSize());
        pages.setStartRow(webPage.getStartRow());
        pages.setEndRow(webPage.getEndRow());
        pages.setTotal(webPage.getTotal());
        pages.setPages(webPage.getPages());
        pages.setReasonable(webPage.getReasonable());
        pages.setPageSizeZero(webPage.getPageSizeZero());
        pages.getResult().addAll(webPage.getResult());
        return pages;
    }
}
