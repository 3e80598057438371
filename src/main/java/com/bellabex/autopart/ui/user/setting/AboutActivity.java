/*
 * Shows the About screen: it sets the title bar text, lets the back button close the screen, and
 * fills the version line with the installed package's versionName through the version string
 * resource.
 */
package com.bellabex.autopart.ui.user.setting;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

/**
 * 关于我们：应用名称与版本号
 */
@Route(path = "/auction/user/about")
public class AboutActivity extends BaseActivity {

    @Override
    protected int findLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("关于我们");
        findViewById(R.id.left).setOnClickListener(v -> finish());
        // If the package lookup fails, the version line keeps its layout text and the error is
        // only printed.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.version_tv)).setText(getString(R.string.version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
