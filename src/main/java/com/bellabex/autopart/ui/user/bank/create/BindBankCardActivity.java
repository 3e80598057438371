/*
 * Collects the data to bind a withdrawal bank card (bank, branch, certificate type and number,
 * holder name, phone, account number) and submits it in two steps. The user picks a bank first,
 * then a branch whose code goes into mBankBnkcode; picking a different bank clears that code, so a
 * branch must be picked again. Save validates the form and calls bindBank; a non-null result is an
 * id that opens a verification dialog. The code entered there goes to postVerifyBind, and on
 * success the finish screen opens and this activity closes.
 */
package com.bellabex.autopart.ui.user.bank.create;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.BankBranchBean;
import com.bellabex.autopart.model.bean.BankCategoryBean;
import com.bellabex.autopart.ui.dialog.BankVerifyDialogFragment;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectCertificateDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectInvoiceDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectedBankBranchAdapter;
import com.bellabex.autopart.ui.dialog.SelectedBankBranchDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectedBankNameDialogFragment;
import com.bellabex.autopart.ui.user.bank.BankCardViewModel;
import com.bellabex.autopart.util.ToastUtil;

import java.util.ArrayList;

public class BindBankCardActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;

    @BindView(R.id.et_certificate_number)
    EditText etCertificateNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_certificate_type)
    TextView tvCertificateType;
    /**
     * Branch code sent as the bank code on save. It is null until a branch is picked, is reset
     * when a different bank is picked, and save stops while it is empty.
     */
    private String mBankBnkcode;
    /**
     * Certificate type picker, built on the first tap and then reused.
     */
    private SelectCertificateDialogFragment invoiceDialogFragment;
    /**
     * Bank picker, built only after the bank list has loaded and reused after that.
     */
    private SelectedBankNameDialogFragment bankNameFragment;
    /**
     * Last picked bank; the branch picker needs it and will not open without it.
     */
    private BankCategoryBean mBank;
    private BankCardViewModel mViewModel;

    @Override
    protected void initView() {
        title.setText("绑定提现银行卡");
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(BankCardViewModel.class);
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_bind_bank_card;
    }

    @OnClick({R.id.tv_bank_name, R.id.tv_bank_branch, R.id.btn_save, R.id.tv_certificate_type, R.id.left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.btn_save:
                String accountNo = etBank.getText().toString().trim();
                String bankName = tvBankName.getText().toString().trim();
                String idno = etCertificateNumber.getText().toString().trim();
                String acctName = etName.getText().toString().trim();
                String bankPhone = etPhone.getText().toString().trim();
                // The checks stop at the first gap in this order: branch code (its toast asks for
                // a bank), certificate number, account number, phone. Only these four fields are
                // checked.
                if (TextUtils.isEmpty(mBankBnkcode)) {
                    ToastUtil.showToast(this, "请选择银行");
                    return;
                }
                if (TextUtils.isEmpty(idno)) {
                    ToastUtil.showToast(this, "请填写证件");
                    return;
                }
                if (TextUtils.isEmpty(accountNo)) {
                    ToastUtil.showToast(this, "请填写银行账户");
                    return;
                }
                if (TextUtils.isEmpty(bankPhone)) {
                    ToastUtil.showToast(this, "请填写手机号");
                    return;
                }
                showLoading();
                // Only the exact label "身份证" maps to "1"; any other label maps to "5".
                String certificateType = TextUtils.equals(tvCertificateType.getText().toString().trim(), "身份证") ? "1" : "5";
                // Each save tap adds an observer to the LiveData returned for that call. A null
                // result hides the loading indicator and leaves the form as it is.
                mViewModel.bindBank(certificateType, idno, mBankBnkcode, accountNo, bankName, acctName, bankPhone).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        hideLoading();
                        if (data != null) {
                            showVerifyDialog(data);
                        }
                    }
                });

                break;
            case R.id.tv_bank_name:
                SelectedBankNameDialogFragment fragment = bankNameFragment;
                if (fragment == null) {
                    // The picker is built only when the list arrives. A null list just hides the
                    // loading indicator, and bankNameFragment stays null, so the next tap loads
                    // the list again.
                    mViewModel.mBank.observe(this, new Observer<ArrayList<BankCategoryBean>>() {
                        @Override
                        public void onChanged(ArrayList<BankCategoryBean> data) {
                            hideLoading();
                            if (data == null) {
                                return;
                            }
                            bankNameFragment = SelectedBankNameDialogFragment.newInstance();
                            bankNameFragment.setListener(new SelectedBankNameDialogFragment.OnListener() {
                                @Override
                                public void onPick(BankCategoryBean data) {
                                    // Picking the bank already chosen (same id) does nothing, and
                                    // the dialog stays open. A different bank replaces mBank,
                                    // clears the branch code and label, and puts the branch text
                                    // back to the sp_14 size.
                                    if (mBank == null || !TextUtils.equals(data.id, mBank.id)) {
                                        mBank = data;
                                        tvBankName.setText(data.apr_showmsg);
                                        bankNameFragment.dismiss();
                                        mBankBnkcode = null;
                                        tvBankBranch.setText(null);
                                        tvBankBranch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
                                    }
                                }
                            });
                            bankNameFragment.show(getSupportFragmentManager(), "name");
                        }
                    });
                    showLoading();
                    mViewModel.bankCategory();
                } else {
                    // The cached picker keeps its listener, so onPick still compares against the
                    // current mBank.
                    fragment.show(getSupportFragmentManager(), "name");
                }
                break;
            case R.id.tv_bank_branch:
                BankCategoryBean selectedBank = mBank;
                if (selectedBank == null) {
                    ToastUtil.showToast(this, "请选择银行");
                    return;
                }
                // Built anew on every tap from the chosen bank's apr_value and apr_showmsg, so it
                // always reflects the latest bank.
                SelectedBankBranchDialogFragment branchFragment = SelectedBankBranchDialogFragment.newInstance(selectedBank.apr_value, selectedBank.apr_showmsg);
                branchFragment.setListener(new SelectedBankBranchAdapter.OnListener() {
                    @Override
                    public void onPick(BankBranchBean data) {
                        mBankBnkcode = data.bank_bnkcode;
                        tvBankBranch.setText(data.bank_lname);
                        // A branch name that wraps to more than one line gets the smaller sp_12
                        // size; otherwise sp_14 is used.
                        if (tvBankBranch.getLineCount() > 1) {
                            tvBankBranch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_12));
                        } else {
                            tvBankBranch.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.sp_14));
                        }
                        branchFragment.dismiss();
                    }
                });
                branchFragment.show(getSupportFragmentManager(), "branch");
                break;
            case R.id.tv_certificate_type:
                // Built only on the first tap, so setSelected receives the label as it was then.
                // Later picks update the label through onPickInvoice.
                SelectCertificateDialogFragment fragment1 = invoiceDialogFragment;
                if (fragment1 == null) {
                    invoiceDialogFragment = SelectCertificateDialogFragment.newInstance();
                    invoiceDialogFragment.setSelected(tvCertificateType.getText().toString().trim());
                    invoiceDialogFragment.setListener(new SelectInvoiceDialogFragment.OnInvoiceListener() {
                        @Override
                        public void onPickInvoice(String val) {
                            tvCertificateType.setText(val);
                            invoiceDialogFragment.dismiss();
                        }
                    });
                }
                invoiceDialogFragment.show(getSupportFragmentManager(), "invoice");
                break;

            default:
                break;
        }
    }

    /**
     * verifyId is the non-null string from bindBank. The verify dialog stays open while its code
     * is being checked.
     */
    private void showVerifyDialog(String verifyId) {
        BankVerifyDialogFragment fragment = BankVerifyDialogFragment.newInstance();
        fragment.setListener(new BankVerifyDialogFragment.OnConfirmListener() {
            @Override
            public void onVerify(String code) {
                mViewModel.postVerifyBind(verifyId, code).observe(BindBankCardActivity.this, new Observer<String>() {
                    @Override
                    public void onChanged(String data) {
                        // Non-null means verification passed. On null, a prompt opens on top of
                        // the verify dialog, and only its negative button gets a handler here,
                        // which closes this activity.
                        if (data != null) {
                            fragment.dismiss();
                            ARouter.getInstance().build("/auto_part/user/bind_bank_card_finish").navigation();
                            finish();
                        } else {
                            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance(0);
                            // Not cancelable, so back or an outside tap cannot dismiss the prompt;
                            // one of its buttons must be used.
                            dialogFragment.setCancelable(false);
                            dialogFragment.setHideTitle(true);
                            dialogFragment.setMessage("银行金额验证错误，请重新提交绑卡或咨询相关运营人员！");
                            dialogFragment.setNegativeButton("取消绑卡");
                            dialogFragment.setPositiveButton("重新提交");
                            dialogFragment.setOnCancelClickListener(new ConfirmDialogFragment.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    finish();
                                }
                            });
                            dialogFragment.show(getSupportFragmentManager(), "hint");
                        }
                    }
                });
            }
        });
        fragment.show(getSupportFragmentManager(), "bank");
    }
}
