/*
 * Each house type carries a string code; 1 and 2 also mean sale and rent in FootPrintToSaveEntity.
 */
package com.pelbezo.www.pojo.comm;

/**
 * 房源类型: 1 二手房, 2 出租房, 3 新房
 */
public enum HouseTypeEnum {
    SELLHOUSE("1"),
    RENTHOUSE("2"),
    NEWHOUSE("3");

    private final String code;

    HouseTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
