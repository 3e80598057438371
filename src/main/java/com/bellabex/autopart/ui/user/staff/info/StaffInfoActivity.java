/*
 * Shows one staff member and offers password reset and delete, all keyed by the staff_id extra
 * read in initData. Details arrive through UserViewModel.mStaffBeanData after getStaffDetail. Each
 * of the two actions calls the view model and observes the LiveData it returns, and a successful
 * delete closes the screen.
 */
package com.bellabex.autopart.ui.user.staff.info;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.user.UserViewModel;
import com.bellabex.autopart.util.ToastUtil;

/**
 * 员工信息: one staff member (the "staff_id" extra), with resetting the password and deleting.
 */
public class StaffInfoActivity extends BaseActivity {

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvRole;
    private TextView tvShop;

    private UserViewModel mViewModel;
    /**
     * Read once from the intent in initData and passed unchanged to the detail, reset and delete
     * calls.
     */
    private String mStaffId;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_staff_info;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("员工信息");
        tvName = findViewById(R.id.tv_name);
        tvPhone = findViewById(R.id.tv_phone);
        tvRole = findViewById(R.id.tv_role);
        tvShop = findViewById(R.id.tv_shop);
    }

    @Override
    protected void initData() {
        mStaffId = getIntent().getStringExtra("staff_id");
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.mStaffBeanData.observe(this, staff -> {
            hideLoading();
            // A null staff only clears the loading state; the fields keep their layout text.
            if (staff != null) {
                tvName.setText(staff.username);
                tvPhone.setText(staff.mobile);
                tvRole.setText(staff.role);
                tvShop.setText(staff.shop_name);
            }
        });
        showLoading();
        mViewModel.getStaffDetail(mStaffId);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left).setOnClickListener(v -> finish());
        findViewById(R.id.btn_reset_password).setOnClickListener(v -> {
            showLoading();
            // Each tap makes a new call with a new observer, and the returned text is shown as it
            // is.
            mViewModel.passwordStaff(mStaffId).observe(this, result -> {
                hideLoading();
                if (result != null) {
                    ToastUtil.showToast(result);
                }
            });
        });
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            // The delete call runs from the dialog's confirm listener, not from this tap.
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(0);
            fragment.setTitle("提示");
            fragment.setMessage("确认删除该员工？");
            fragment.setNegativeButton("取消");
            fragment.setPositiveButton("删除");
            fragment.setOnConfirmClickListener(() -> {
                showLoading();
                mViewModel.deleteStaff(mStaffId).observe(this, result -> {
                    hideLoading();
                    // On success the screen closes; when it was opened from StaffListActivity,
                    // that screen's onRestart reloads the list without this staff member.
                    if (result != null) {
                        ToastUtil.showToast("删除成功");
                        finish();
                    }
                });
            });
            fragment.show(getSupportFragmentManager(), "alert");
        });
    }
}
