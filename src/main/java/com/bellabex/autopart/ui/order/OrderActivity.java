/*
 * Hosts the order screen: finds the fragment in the content container and passes it the launching
 * intent's "index" extra, which is 0 when absent.
 */
package com.bellabex.autopart.ui.order;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;

public class OrderActivity extends BaseActivity {

    @Override
    protected void initView() {
        OrderFragment orderFragment = (OrderFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        int orderIndex = getIntent().getIntExtra("index", 0);
        orderFragment.setOrderIndex(orderIndex);
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_order;
    }
}
