/*
 * Unchecked exception for server errors that carries a numeric error code with the message; the
 * constructors without a code leave mCode at 0, which getCode then returns.
 */
package com.bellabex.autopart.model.net.exception;

/**
 * 简述：服务器异常
 */

public class ApiException extends RuntimeException {
    /**
     * 错误码
     */
    private int mCode;

    public ApiException() {
        super();
    }


    public ApiException(String msg) {
        super(msg);
    }

    public ApiException(int code, String msg) {
        super(msg);
        this.mCode = code;
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    public int getCode() {
        return mCode;
    }


}
