package com.bellabex.autopart.event;

/**
 * 更新配件搜索数量
 */
public class PartCountEvent {
}
