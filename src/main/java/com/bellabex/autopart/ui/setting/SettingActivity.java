/*
 * Shows account settings: the masked phone number, the current cache size, and rows that open the
 * change-password screen, clear the cache or log out. Cache clearing and logout both go through a
 * non-cancelable ConfirmDialogFragment and act only in its confirm callback. Logout waits for
 * UserViewModel.logout to emit, then clears the stored user, opens the login route and closes this
 * screen.
 */
package com.bellabex.autopart.ui.setting;

import androidx.lifecycle.ViewModelProviders;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.user.UserViewModel;
import com.bellabex.autopart.util.DataCleanManager;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.util.UserManager;

/**
 * 系统设置
 */
@Route(path = "/auto_part/user/setting")
public class SettingActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.account_tv)
    TextView accountTv;
    @BindView(R.id.clear_cache_tv)
    TextView clearCacheTv;

    /**
     * Created at the end of initView; used only by the logout flow.
     */
    UserViewModel mViewModel;

    @Override
    protected void initView() {
        title.setText("系统设置");
        String phone = UserManager.getUserInfo().phone;
        // Same masking as the change-password screen: "13812345678" is shown as "138****5678";
        // fewer than 7 characters makes substring throw.
        String s = phone.replace(phone.substring(3, 7), "****");
        accountTv.setText(s);

        // If measuring the cache fails, the stack trace is printed and clearCacheTv keeps its
        // layout text.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(UiUtil.getAppContext());
            clearCacheTv.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);

    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_setting;
    }


    @OnClick({R.id.left, R.id.password_rl, R.id.clear_cache_rl, R.id.logout_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.password_rl:
                // This path matches the @Route of ChangePasswordActivity.
                ARouter.getInstance().build("/auto_part/user/change_password").navigation();
                break;
            case R.id.clear_cache_rl:
                ConfirmDialogFragment fragment1 = ConfirmDialogFragment.newInstance(0);
                fragment1.setMessage("确定清除系统缓存吗?");
                fragment1.setCancelable(false);
                // Captures the activity so the confirm callback can update clearCacheTv after
                // clearing.
                SettingActivity activity = this;
                fragment1.setOnConfirmClickListener(() -> {
                    DataCleanManager.clearAllCache(UiUtil.getAppContext());
                    try {
                        // The size is measured again after clearing so the row reflects what
                        // remains on disk.
                        String totalCacheSize = DataCleanManager.getTotalCacheSize(UiUtil.getAppContext());
                        activity.clearCacheTv.setText(totalCacheSize);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                fragment1.show(getSupportFragmentManager(), "clear");
                break;
            case R.id.logout_tv:
                final ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(R.string.prompt_confirm_logout);
                fragment.setCancelable(false);
                fragment.setOnConfirmClickListener(new ConfirmDialogFragment.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {

                        showLoading();
                        // The emitted number is not branched on: any emission hides loading,
                        // clears the stored user, opens login and finishes.
                        mViewModel.logout().observe(SettingActivity.this, integer -> {
                            hideLoading();
                            integer.intValue();
                            UserManager.clear();
                            ARouter.getInstance().build("/auto_part/user/login").navigation();
                            finish();
                        });
                    }
                });
                fragment.show(getSupportFragmentManager(), "");
                break;
        }
    }

}
