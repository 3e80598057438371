/*
 * Base listener reporting the position of a clicked list item.
 */
package com.bellabex.autopart.callback;

public interface RecycleViewItemCallback {
    void onClickPosition(int position);
}
