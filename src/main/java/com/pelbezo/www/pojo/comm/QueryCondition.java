package com.pelbezo.www.pojo.comm;

import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * One search condition of a list page: its code, name and selectable items.
 */
@Data
public class QueryCondition implements Serializable {

    /** 条件编码, e.g. labels, dianti */
    private String conditionCode;
    private String conditionName;
    private List<SelectItemResult> items;
}
