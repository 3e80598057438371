/*
 * Single-method callback reporting the position of a clicked item.
 */
package com.bellabex.autopart.base;

public interface SimpleOnItemClickListener {
    void onItemClick(int position);
}
