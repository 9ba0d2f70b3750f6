/*
 * Business error codes, each pairing a numeric code string with a Chinese message;
 * BusinessException copies both when built from a constant.
 */
package com.pelbezo.wutils.exception;

/**
 * 业务错误码
 */
public enum ErrorCodeEnum {
    /**
     * 9999 is the catch-all code; the specific errors use the 1001 to 1004 range.
     */
    UNKNOWN_ERROR("9999", "未知错误"),
    NULL_OBJ("1001", "对象为空"),
    SYSTEM_LOGIN_KEY_INVALID("1002", "登录已失效"),
    USER_LOGIN_ERROR_PHONEVCODE("1003", "手机验证码错误"),
    USER_LOGIN_ERROR_VCODE_INVALID("1004", "验证码已失效");

    private final String code;
    private final String msg;

    ErrorCodeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
