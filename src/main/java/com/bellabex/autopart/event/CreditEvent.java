package com.bellabex.autopart.event;

/**
 * 返回刷新信用页面
 */
public class CreditEvent {
}
