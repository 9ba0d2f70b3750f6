/*
 * Declares lookups that take a code and return range options and select options, grouped into maps
 * of lists keyed by string.
 */
package com.pelbezo.www.service.comm;

import com.pelbezo.www.pojo.service.out.comm.FormRangeResult;
import com.pelbezo.www.pojo.service.out.comm.SelectItemResult;

import java.util.List;
import java.util.Map;

public interface IFormService {

    //返回 参数中的范围
    Map<String,List<FormRangeResult>> queryRangeByCode(String code,String city);

    //返回参数中的下拉 <code,list>
    Map<String,List<SelectItemResult>> querySelectByCode(String code);
}
