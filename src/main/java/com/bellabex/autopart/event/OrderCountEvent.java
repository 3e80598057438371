package com.bellabex.autopart.event;

/**
 * 更新订单数量
 */
public class OrderCountEvent {
}
