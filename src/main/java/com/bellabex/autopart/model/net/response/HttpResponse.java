/*
 * Generic wrapper for a server reply: a numeric code, a payload of type T in data, and a message.
 */
package com.bellabex.autopart.model.net.response;

/**
 * 简述：服务器统一返回对象
 */

public class HttpResponse<T> {
    /**
     * 服务器返回错误码
     */
    public int code;
    /**
     * 服务器返回数据
     */
    public T data;

    public String msg;

}
