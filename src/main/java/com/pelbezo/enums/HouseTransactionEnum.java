/*
 * Pairs lease, sale and lease-or-sale listings with the string codes "1" to "3", returned by
 * getCode.
 */
package com.pelbezo.enums;

/**
 * 房源交易类型：出租 / 出售 / 租售
 */
public enum HouseTransactionEnum {
    LEASE("1"),
    SELL("2"),
    LEASE_SELL("3");

    private final String code;

    HouseTransactionEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
