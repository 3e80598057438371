package com.bellabex.autopart.event;

/**
 * 更新询价数量
 */
public class InquiryCountEvent {
}
