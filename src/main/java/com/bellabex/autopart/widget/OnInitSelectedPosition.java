/*
 * A single callback, asked once per adapter position; returning true means that position starts
 * selected.
 */
package com.bellabex.autopart.widget;

/**
 * 标签适配器告诉标签布局哪些位置初始为选中
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
