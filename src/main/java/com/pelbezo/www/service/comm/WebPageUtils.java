package com.pelbezo.www.service.comm;

import com.alibaba.fastjson.JSON;
import com.pelbezo.www.pojo.comm.WebPage;
import com.github.pagehelper.Page;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WebPageUtils {

    /**
     * Returns null for empty input or a null class. The first parse leaves the result rows
     * untyped, so they are re-serialized and parsed again as clazz.
     */
    public static <T>WebPage<T> parseWebPage(String articleStr, Class<T> clazz){
        if(StringUtils.isNotEmpty(articleStr) && clazz != null){
            WebPage<T> articleList = null;
            articleList = JSON.parseObject(articleStr,WebPage.class);
            List<T> data = JSON.parseArray(JSON.toJSONString(articleList.getResult()),clazz);
            articleList.setResult(data);
            return articleList;
        }
        return null;
    }

    /**
     * Rebuilds a PageHelper Page from a WebPage by copying its paging fields. setCount(true) marks
     * the total as already counted.
     */
    public static <E> Page<E> webPageToPage(WebPage<E> webPage){
        Page<E> pages = new Page<>();
        pages.setCount(true);
        pages.setPageNum(webPage.getPageNum());
        pages.setPageSize(webPage.getPageSize());
        pages.setStartRow(webPage.getStartRow());
        pages.setEndRow(webPage.getEndRow());
        pages.setTotal(webPage.getTotal());
        pages.setPages(webPage.getPages());
        pages.setReasonable(webPage.getReasonable());
        pages.setPageSizeZero(webPage.getPageSizeZero());
        List<E> at = pages.getResult();
        // The rows are added to the Page's own list. A null result list throws
        // NullPointerException.
        at.addAll(webPage.getResult());
        return pages;
    }
}
