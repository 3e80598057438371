/*
 * Item callback with an extra onBottomClick event for a given position.
 */
package com.bellabex.autopart.callback;

public interface RecycleViewBottomCallback extends RecycleViewItemCallback {
    void onBottomClick(int position);
}
