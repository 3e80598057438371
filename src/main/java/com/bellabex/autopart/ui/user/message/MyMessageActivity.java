package com.bellabex.autopart.ui.user.message;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * 我的消息: the message page of the message tab, opened as a screen of its own.
 */
public class MyMessageActivity extends BaseActivity {

    @Override
    protected int findLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initView() {
        // The fragment fills fl_container. No title bar or back button is set up here.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, MessageFragment.newInstance())
                .commit();
    }
}
