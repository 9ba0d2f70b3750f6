package com.pelbezo.enums;

/**
 * 网站底部内容文章类型
 */
public enum BottomContentEnum {
    ABOUT_US("1", "关于我们"),
    SERVICE_PROTOCOL("2", "服务协议"),
    PRIVACY_POLICY("3", "隐私政策"),
    DISCLAIMER("4", "免责声明");

    private final String code;
    private final String name;

    BottomContentEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /** 按编码取枚举，未知编码返回null */
    public static BottomContentEnum parseOf(String code) {
        for (BottomContentEnum item : values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return null;
    }
}
