/*
 * Item callback adding add-to-cart and onIm actions that also pass a type and view, a part-detail
 * action, and a checkbox toggle.
 */
package com.bellabex.autopart.callback;

import android.view.View;
import android.widget.ImageView;

public interface RecycleViewItemListenerAddCallback extends RecycleViewItemCallback{

    void addShoppingCar(int type,int position, ImageView imageView);

    void onIm(int type, int position, View view);

    void onPartDetail(int position);

    void onCheckBoxListener(Boolean isCheck);
}
