/*
 * Collects a new staff member's details and creates the account through UserViewModel. initData
 * starts loading the shop's roles and keeps the latest list in mRoles. Tapping the role field
 * lists their titles in a dialog and stores the picked role's id in mRoleId. Saving checks the
 * required fields, calls createEmployee and closes the screen once a non-null result arrives; if
 * StaffListActivity is below, its onRestart then reloads the list.
 */
package com.bellabex.autopart.ui.user.staff.add;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.RoleBean;
import com.bellabex.autopart.ui.user.UserViewModel;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

/**
 * 添加员工: name, mobile, a role from the shop's roles, login account, password and email.
 */
public class AddStaffActivity extends BaseActivity {

    private EditText etName;
    private EditText etPhone;
    private TextView tvRole;
    private EditText etAccount;
    private EditText etPassword;
    private EditText etEmail;

    private UserViewModel mViewModel;
    /**
     * Null until the role list arrives; until then, tapping the role field does nothing.
     */
    private ArrayList<RoleBean> mRoles;
    /**
     * The id sent to createEmployee. It is set only from the dialog, while tvRole shows the
     * matching title.
     */
    private String mRoleId;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_add_staff;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("添加员工");
        TextView right = findViewById(R.id.right);
        right.setVisibility(View.VISIBLE);
        right.setText("保存");
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        tvRole = findViewById(R.id.tv_role);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        etEmail = findViewById(R.id.et_email);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.mRoleData.observe(this, roles -> mRoles = roles);
        mViewModel.getRoleList();
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left).setOnClickListener(v -> finish());
        tvRole.setOnClickListener(v -> chooseRole());
        findViewById(R.id.right).setOnClickListener(v -> save());
    }

    private void chooseRole() {
        // Returns quietly before the roles have loaded or when the shop has none, so no empty
        // dialog opens.
        if (mRoles == null || mRoles.isEmpty()) {
            return;
        }
        // titles[i] is the title of mRoles.get(i), so the index the dialog reports selects the
        // same role in both.
        String[] titles = new String[mRoles.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mRoles.get(i).role_title;
        }
        new AlertDialog.Builder(this)
                .setTitle("选择角色")
                .setItems(titles, (dialog, which) -> {
                    mRoleId = mRoles.get(which).role_id;
                    tvRole.setText(titles[which]);
                })
                .show();
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Email is optional: it is the one field not checked below, so it can be sent as an empty
        // string.
        String email = etEmail.getText().toString().trim();
        // Only the first missing field is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写员工姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号");
            return;
        }
        if (TextUtils.isEmpty(mRoleId)) {
            ToastUtil.showToast("请选择角色");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请填写登录账号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast("请填写登录密码");
            return;
        }
        // The loading view stays up until the LiveData returned by createEmployee emits.
        showLoading();
        // The values go in the order of UserClient.createEmployee: staff name, mobile, role id,
        // login account, password, email.
        mViewModel.createEmployee(name, phone, mRoleId, account, password, email)
                .observe(this, result -> {
                    hideLoading();
                    // A null result keeps the screen open with what was typed, so the user can
                    // edit and save again.
                    if (result != null) {
                        ToastUtil.showToast("添加成功");
                        finish();
                    }
                });
    }
}
