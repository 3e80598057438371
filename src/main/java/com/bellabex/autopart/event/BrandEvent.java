package com.bellabex.autopart.event;

/**
 * Vin识别后，跳转到选车界面
 */
public class BrandEvent {
}
