/*
 * Pairs the residential and commercial deal kinds with the string codes "1" and "2", read through
 * getCode.
 */
package com.pelbezo.enums;

/**
 * 成交类型：住宅 / 商业
 */
public enum DividiintoDealTypeEnum {
    DEAL_RESIDENCE("1"),
    DEAL_BUSINESS("2");

    private final String code;

    DividiintoDealTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
