package com.bellabex.autopart.event;

/**
 * 查询钱包
 */
public class WalletEvent {
}
