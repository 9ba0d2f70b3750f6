/*
 * Lombok bean that copies the paging numbers and rows of a PageHelper Page into plain serializable
 * fields.
 */
package com.pelbezo.www.pojo.comm;

import com.github.pagehelper.Page;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * A serializable copy of a PageHelper Page: the paging fields and the rows.
 */
@Data
public class WebPage<T> implements Serializable {

    private int pageNum;
    private int pageSize;
    private long startRow;
    private long endRow;
    private long total;
    private int pages;
    /**
     * These stay boxed Booleans, so an unset flag on the Page is kept as null.
     */
    private Boolean reasonable;
    private Boolean pageSizeZero;
    private List<T> result;

    /**
     * The no-arg constructor lets serializers rebuild the bean before filling its fields.
     */
    public WebPage() {
    }

    /**
     * Reads every field straight from the Page, so a null page throws NullPointerException at the
     * first getter.
     */
    public WebPage(Page<T> page) {
        this.pageNum = page.getPageNum();
        this.pageSize = page.getPageSize();
        this.startRow = page.getStartRow();
        this.endRow = page.getEndRow();
        this.total = page.getTotal();
        this.pages = page.getPages();
        this.reasonable = page.getReasonable();
        this.pageSizeZero = page.getPageSizeZero();
        this.result = page.getResult();
    }
}
