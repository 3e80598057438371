/*
 * Shows one after-sale return request for an order. initView prepares a three-column photo grid.
 * initData reads the order id from the intent, observes the view model's mOrderAfterDetailData and
 * then calls afterOrderDetail with that id. Each non-null detail fills in the status, proof
 * photos, part name, price and counts, the refund, and the request's id and time. The explanation,
 * return address and rejection reason sections are made visible only when their text is non-empty,
 * and nothing here hides them again.
 */
package com.bellabex.autopart.ui.order.after;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.ui.inquiry.PictureShowVerticalAdapter;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.UiUtil;

@Route(path = "/auto_part/order/after_order_detail")
public class AfterOderDetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pic_rv)
    RecyclerView picRv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.explain_tv)
    TextView explainTv;
    @BindView(R.id.explain_ll)
    LinearLayout explainLl;
    @BindView(R.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.after_sale_tv)
    TextView afterSaleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.num_tv)
    TextView numTv;
    @BindView(R.id.returned_num_tv)
    TextView returnedNumTv;
    @BindView(R.id.returned_money_tv)
    TextView returnedMoneyTv;
    @BindView(R.id.after_description_tv)
    TextView afterDescriptionTv;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.refusal_reason_ll)
    LinearLayout refusalReasonLl;
    @BindView(R.id.refusal_reason_tv)
    TextView refusalReasonTv;

    private OrderViewModel mViewModel;
    private String mOrderId;
    /**
     * Grid adapter for the proof photos, filled from the detail's proof list.
     */
    private PictureShowVerticalAdapter mPicAdapter;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_after_oder_detail;
    }

    @Override
    protected void initView() {
        title.setText("售后详情");
        // Makes the photo grid scroll with the page rather than on its own.
        picRv.setNestedScrollingEnabled(false);
        mPicAdapter = new PictureShowVerticalAdapter();
        int space = UiUtil.dip2px(5);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, space, false);
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picRv.addItemDecoration(decoration);
        picRv.setAdapter(mPicAdapter);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // The observer is registered before afterOrderDetail is called. Every later value it
        // receives rewrites the screen.
        mViewModel.mOrderAfterDetailData.observe(this, new Observer<OrderAfterDetailBean>() {
            @Override
            public void onChanged(@Nullable OrderAfterDetailBean b) {
                // A null value is ignored and leaves the screen as it was.
                if (b != null) {
                    mPicAdapter.setData(b.proof);
                    statusTv.setText(b.status_str);
                    if (!TextUtils.isEmpty(b.after_sale_desciption)) {
                        // Sections are only ever switched to visible here. For example, a detail
                        // with empty explanation text leaves that row as the layout defines it.
                        explainLl.setVisibility(View.VISIBLE);
                        explainTv.setText(b.after_sale_desciption);
                    }
                    if (!TextUtils.isEmpty(b.address)) {
                        // The seller's company and phone are shown beside the address, and all
                        // three depend only on the address being non-empty.
                        addressLl.setVisibility(View.VISIBLE);
                        addressNameTv.setText(b.seller_company);
                        phoneTv.setText(b.seller_phone);
                        addressTv.setText(b.address);
                    }
                    if (!TextUtils.isEmpty(b.reject_reasons)) {
                        refusalReasonLl.setVisibility(View.VISIBLE);
                        refusalReasonTv.setText(b.reject_reasons);
                    }
                    afterSaleTv.setText(b.type_str);

                    // The detail must hold at least one commodity; only the first one is
                    // displayed.
                    OrderAfterDetailBean.CommodityListBean entity = b.commodity_list.get(0);
                    nameTv.setText(entity.name);
                    priceTv.setText("¥" + entity.unit_price);
                    typeTv.setText(entity.parttype);
                    numTv.setText("x" + entity.num);
                    // The returned count and the refund come from the request-level fields, not
                    // from the commodity entry.
                    returnedNumTv.setText(b.total_part_num);
                    returnedMoneyTv.setText("¥" + b.refund);
                    afterDescriptionTv.setText(b.after_sale_reasons);
                    orderNumTv.setText(b.after_sale_id);
                    createTimeTv.setText(b.create_time);
                }
            }
        });
        // This is called only after the observer above is attached.
        mViewModel.afterOrderDetail(mOrderId);
    }

    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
        }
    }
}
