/*
 * Screen for entering invoice details, with a title field and a number field. The back button
 * closes the activity, and both it and the save button are handled in onViewClicked, which
 * branches on the clicked view's id.
 */
package com.bellabex.autopart.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

@Route(path = "/auto_part/user/invoice")
public class InvoiceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.invoice_title_et)
    EditText invoiceTitleEt;
    @BindView(R.id.invoice_number_et)
    EditText invoiceNumberEt;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void initView() {
        title.setText("发票信息");
    }

    @OnClick({R.id.left, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.save_tv:
                String invoiceTitle = invoiceTitleEt.getText().toString().trim();
                String invoiceNumber = invoiceNumberEt.getText().toString().trim();
                break;
        }
    }
}
