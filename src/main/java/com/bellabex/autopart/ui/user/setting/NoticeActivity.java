/*
 * Holds the new-message reminder switch. It starts from the flag kept in UserPreferences, and each
 * flip writes the flag back and passes the same value to NIMClient, so the stored setting and the
 * live one stay matched.
 */
package com.bellabex.autopart.ui.user.setting;

import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.netease.nim.config.preference.UserPreferences;
import com.netease.nimlib.sdk.NIMClient;

/**
 * 消息通知设置：新消息提醒开关
 */
@Route(path = "/auto_part/user/setting_notice")
public class NoticeActivity extends BaseActivity {

    @Override
    protected int findLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("消息通知");
        findViewById(R.id.left).setOnClickListener(v -> finish());
        Switch noticeSwitch = findViewById(R.id.notice_switch);
        // The stored value is set before the listener is attached, so showing it does not write it
        // back.
        noticeSwitch.setChecked(UserPreferences.getNotificationToggle());
        noticeSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            UserPreferences.setNotificationToggle(isChecked);
            NIMClient.toggleNotification(isChecked);
        });
    }
}
