/*
 * Item callback adding checkbox toggles, per-row number changes passed as strings, and long
 * presses that include the pressed view.
 */
package com.bellabex.autopart.callback;

import android.view.View;

public interface RecycleViewItemListenerCheckBoxCallback extends RecycleViewItemCallback{

    void onCheckBoxListener(Boolean isCheck);

    void changeNumber(int type, int position, String changeNumber);

    void onLongClickListener(View view, int type, int position);
}
