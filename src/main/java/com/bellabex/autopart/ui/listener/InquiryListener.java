package com.bellabex.autopart.ui.listener;

import com.bellabex.autopart.base.BaseFragment;

/**
 * Implemented by the inquiry host activity: its step fragments switch steps and report back through it.
 */
public interface InquiryListener {

    void onSwitchOne(BaseFragment fragment);

    /**
     * Carries auth, description and series into the next step.
     */
    void onSwitchTwo(String auth, String description, String series);

    void onSwitchThird();

    void onGoHome();

    void setHasPartContent(boolean hasPartContent);
}
