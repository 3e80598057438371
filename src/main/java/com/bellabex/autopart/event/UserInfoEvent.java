package com.bellabex.autopart.event;

/**
 * 更新用户信息
 */
public class UserInfoEvent {
}
