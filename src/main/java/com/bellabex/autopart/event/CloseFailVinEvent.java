package com.bellabex.autopart.event;

/**
 * vin匹配失败时，关闭上一个界面
 */
public class CloseFailVinEvent {
}
