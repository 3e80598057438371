package com.bellabex.autopart.event;

/**
 * 更新地址
 */
public class UpdateAddressEvent {
}
