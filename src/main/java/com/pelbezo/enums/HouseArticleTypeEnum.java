/*
 * Gives the encyclopedia and information article kinds string codes taken from WebGlobal
 * constants.
 */
package com.pelbezo.enums;

import com.pelbezo.www.global.WebGlobal;

/**
 * 文章类型：房产百科 / 楼市资讯
 */
public enum HouseArticleTypeEnum {
    /**
     * String.valueOf turns each WebGlobal value into its text form when the enum is initialized.
     */
    PROPERTYENCYCLOPEDIA(String.valueOf(WebGlobal.PROPERTYENCYCLOPEDIA)),
    PROPERTYINFORMATION(String.valueOf(WebGlobal.PROPERTYINFORMATION));

    private final String code;

    HouseArticleTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
