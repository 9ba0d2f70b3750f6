/*
 * Gives each house use, from house to office, a string code from "1" to "4", read through getCode.
 */
package com.pelbezo.enums;

/**
 * 房屋用途
 */
public enum HouseUsesEnum {
    HOUSE("1"),
    VILLA("2"),
    SHOP("3"),
    OFFICE("4");

    private final String code;

    HouseUsesEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
