package com.bellabex.autopart.event;

/**
 * 首页消息数更新
 */
public class MessageEvent {
}
