/*
 * Item callback adding per-row inquiry actions (cancel, reload, check, inquire, supplement photo),
 * each given the row position.
 */
package com.bellabex.autopart.callback;

public interface RecycleViewItemButtonCallback extends RecycleViewItemCallback {

    void onClickCancelInquiry(int pos);

    void onClickReloadInquiry(int position);

    void onClickCheckInquiry(int position);

    void onClickInquiry(int position);

    void onClickSupplementPhoto(int position);
}
