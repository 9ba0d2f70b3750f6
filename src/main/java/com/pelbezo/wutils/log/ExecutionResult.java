/*
 * Builds a call description with operation first, so "save" and param "42" give "save:42".
 */
package com.pelbezo.wutils.log;

/**
 * 服务调用描述
 */
public class ExecutionResult {

    /** 生成一次调用的描述文字 "操作:参数" */
    public static String descFormat(String param, String operation) {
        return operation + ":" + param;
    }
}
