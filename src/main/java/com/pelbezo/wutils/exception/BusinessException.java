/*
 * Unchecked exception for business failures, which carries a message and optionally an error code
 * taken from ErrorCodeEnum.
 */
package com.pelbezo.wutils.exception;

/**
 * 业务异常，message 为错误说明或错误码
 */
public class BusinessException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private String code;

    /**
     * Leaves code null, so getCode returns null for exceptions built from a bare message.
     */
    public BusinessException(String message) {
        super(message);
    }

    public BusinessException(ErrorCodeEnum errorCode) {
        super(errorCode.getMsg());
        this.code = errorCode.getCode();
    }

    public String getCode() {
        return code;
    }
}
