/*
 * Loads the coupon list for an optional order id and shows it in one RecyclerView through the
 * nested adapter. initView creates the adapter, and initData and initListener then write its mCid
 * and mListener fields, so the adapter holds the state shared between the screen and its rows. The
 * request's effective and invalid lists are joined into one list. The listener decides whether a
 * tapped row ends the screen with a result.
 */
package com.bellabex.autopart.ui.user.coupon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.CouponBean;
import com.bellabex.autopart.model.bean.CouponListBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.OrderClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券: the user's coupons, usable ones first. Opened from the checkstand with an "order_id"
 * (and the "cid" in use), tapping a usable coupon returns its cid as the result.
 */
public class CouponActivity extends BaseActivity {

    /**
     * Shown when the joined list is empty or the request fails.
     */
    private TextView tvEmpty;
    private CouponAdapter mAdapter;
    /**
     * Null or empty when the screen is not picking a coupon for an order; taps then do nothing.
     */
    private String mOrderId;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("优惠券");
        findViewById(R.id.left).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CouponAdapter();
        rvCoupon.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
        // The cid already chosen for the order; the row whose cid matches is shown as in use.
        mAdapter.mCid = getIntent().getStringExtra("cid");
        showLoading();
        // A missing order id is sent as an empty string instead of null.
        OrderClient.getInstance().couponList(TextUtils.isEmpty(mOrderId) ? "" : mOrderId)
                .subscribe(new BaseObserver<CouponListBean>() {
                    @Override
                    public void onNext(CouponListBean bean) {
                        hideLoading();
                        // Effective coupons are added before invalid ones, and a null list from
                        // the server adds nothing rather than throwing.
                        List<CouponBean> coupons = new ArrayList<>();
                        if (bean.effective != null) {
                            coupons.addAll(bean.effective);
                        }
                        if (bean.invalid != null) {
                            coupons.addAll(bean.invalid);
                        }
                        tvEmpty.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
                        mAdapter.setData(coupons);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the adapter keeps whatever it held and only the empty message
                        // is shown.
                        super.onError(e);
                        hideLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Only a coupon picked for an order is handed back; the list from the mine tab is read only.
        mAdapter.mListener = coupon -> {
            // Both an order id and an available coupon are needed; with order id "A1", tapping a
            // coupon whose isAvailable is false leaves the screen open.
            if (!TextUtils.isEmpty(mOrderId) && coupon.isAvailable()) {
                Intent intent = new Intent();
                intent.putExtra("cid", coupon.cid);
                setResult(RESULT_OK, intent);
                finish();
            }
        };
    }

    /**
     * Callback from a row tap back to the activity; it is set in initListener.
     */
    interface OnCouponClickListener {
        void onCouponClick(CouponBean coupon);
    }

    static class CouponAdapter extends SimpleBaseAdapter<CouponBean, CouponAdapter.CouponViewHolder> {

        /**
         * Null until initListener runs; rows check for null before calling it.
         */
        OnCouponClickListener mListener;
        String mCid;

        @Override
        public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CouponViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_coupon, parent, false));
        }

        @Override
        public void onBindViewHolder(CouponViewHolder holder, int position) {
            CouponBean coupon = mData.get(position);
            holder.tvAmount.setText(coupon.amount);
            holder.tvTitle.setText(coupon.title);
            holder.tvLimit.setText(coupon.type_str);
            holder.tvTime.setText(coupon.start_time + " - " + coupon.end_time);
            // If the row's cid equals mCid, for example both are "7", the status reads 使用中 instead
            // of the server's status_str.
            holder.tvStatus.setText(TextUtils.equals(coupon.cid, mCid) ? "使用中" : coupon.status_str);
            // Unavailable coupons are drawn at half opacity but stay clickable; the activity's
            // listener filters them out.
            holder.itemView.setAlpha(coupon.isAvailable() ? 1f : 0.5f);
            // A fresh listener is set on each bind, so a recycled row always reports the coupon it
            // now shows.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onCouponClick(coupon);
                }
            });
        }

        /**
         * Finds the five text views once per inflated row, so binding only has to set text.
         */
        static class CouponViewHolder extends RecyclerView.ViewHolder {
            TextView tvAmount;
            TextView tvTitle;
            TextView tvLimit;
            TextView tvTime;
            TextView tvStatus;

            CouponViewHolder(View itemView) {
                super(itemView);
                tvAmount = itemView.findViewById(R.id.tv_amount);
                tvTitle = itemView.findViewById(R.id.tv_title);
                tvLimit = itemView.findViewById(R.id.tv_limit);
                tvTime = itemView.findViewById(R.id.tv_time);
                tvStatus = itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
