/*
 * Displays the user's stored invoice details read-only. initData registers an observer on
 * UserViewModel's invoice LiveData and then requests the data, showing a loader until a value
 * arrives. The observer copies each text field into its TextView and loads the license and
 * permission pictures with Glide. The left title-bar view only closes the screen.
 */
package com.bellabex.autopart.ui.user.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.InvoiceVindicateInfoBean;
import com.bellabex.autopart.ui.user.UserViewModel;

public class InvoiceActivity extends BaseActivity {
    private UserViewModel mViewModel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_taxpayer_type)
    TextView tvTaxpayerType;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_invoicing_address)
    TextView tvInvoicingAddress;
    @BindView(R.id.tv_invoicing_phone)
    TextView tvInvoicingPhone;
    @BindView(R.id.tv_invoice_address)
    TextView tvInvoiceAddress;
    @BindView(R.id.tv_recipient)
    TextView tvRecipient;
    @BindView(R.id.tv_invoice_phone)
    TextView tvInvoicePhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_invoice)
    ImageView ivInvoice;
    @BindView(R.id.iv_screenshot)
    ImageView ivScreenshot;
    @BindView(R.id.ll_screenshot)
    LinearLayout llScreenshot;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        title.setText("发票维护");
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.mInvoiceBeanData.observe(this, new Observer<InvoiceVindicateInfoBean>() {
            @Override
            public void onChanged(InvoiceVindicateInfoBean invoiceBean) {
                hideLoading();
                // A null value only hides the loader and leaves the fields as they were.
                if (invoiceBean != null) {
                    tvTaxpayerType.setText(invoiceBean.taxer_type_desc);
                    tvInvoiceType.setText(invoiceBean.invoice_type_desc);
                    tvCompany.setText(invoiceBean.company_name);
                    tvNumber.setText(invoiceBean.duty_paragraph);
                    tvBank.setText(invoiceBean.deposit_bank);
                    tvBankAccount.setText(invoiceBean.bank_account);
                    tvInvoicingAddress.setText(invoiceBean.billing_address);
                    tvInvoicingPhone.setText(invoiceBean.billing_telephone_number);
                    tvInvoiceAddress.setText(invoiceBean.consignee_address);
                    tvRecipient.setText(invoiceBean.consignee);
                    tvInvoicePhone.setText(invoiceBean.consignee_telephone_number);
                    tvRemark.setText(invoiceBean.remark);
                    // Glide loads the picture asynchronously and ties the request to this
                    // activity's lifecycle.
                    Glide.with(InvoiceActivity.this).load(invoiceBean.business_license_pic).into(ivLicense);
                    Glide.with(InvoiceActivity.this).load(invoiceBean.account_permission_pic).into(ivInvoice);
                    Glide.with(InvoiceActivity.this).load("").into(ivScreenshot);
                    // The screenshot section is hidden on every non-null update.
                    llScreenshot.setVisibility(View.GONE);
                }
            }
        });
        // Paired with hideLoading in the observer above, which runs when invoiceInfo's result is
        // posted.
        showLoading();
        mViewModel.invoiceInfo();
    }

    /**
     * Bound to the title bar's left view; it closes the activity and returns to the previous
     * screen.
     */
    @OnClick(R.id.left)
    public void onViewClicked() {
        finish();
    }
}
