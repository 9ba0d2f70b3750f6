/*
 * Maps each footer article kind to a string code and resolves a code back to its constant.
 */
package com.pelbezo.enums;

/**
 * 网站底部内容文章类型
 */
public enum BottomContentEnum {
    /** 关于我们 */
    ABOUT_US("1"),
    /** 服务协议 */
    SERVICE_PROTOCOL("2"),
    /** 隐私政策 */
    PRIVACY_POLICY("3"),
    /** 免责声明 */
    DISCLAIMER("4");

    private final String code;

    BottomContentEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** 按编码取枚举，未知编码返回null */
    public static BottomContentEnum parseOf(String code) {
        for (BottomContentEnum item : values()) {
            // Calls equals on the constant's code, so a null argument matches nothing and the
            // method returns null; "3" returns PRIVACY_POLICY.
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
