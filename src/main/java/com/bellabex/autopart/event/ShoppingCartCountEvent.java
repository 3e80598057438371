package com.bellabex.autopart.event;

/**
 * 更新购物车数量
 */
public class ShoppingCartCountEvent {
}
