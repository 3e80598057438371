package com.bellabex.autopart.event;

/**
 * 是否登录
 */
public class LoginEvent {
}
