/*
 * Tags search conditions with the page they belong to: resale "1", rental "2" and new houses "3".
 */
package com.pelbezo.enums.pc;

/**
 * 搜索条件所属页面：二手房 / 租房 / 新房
 */
public enum ConditionTypeEnum {
    SELLHOUSE("1"),
    RENTHOUSE("2"),
    NEWHOUSE("3");

    private final String code;

    ConditionTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
