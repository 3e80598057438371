/*
 * Shows the details of one after-sale order. It reads the order id from the launching Intent, asks
 * OrderViewModel for the detail, and fills the page when mOrderAfterDetailData changes. The loaded
 * bean is kept in mVo so that later clicks can dial a phone number or open the seller contact
 * dialog. Two picture grids show the request proof and the complaint proof, and tapping any
 * picture opens a preview route with every URL of that grid. The refund and complaint sections are
 * revealed only when the loaded data calls for them.
 */
package com.bellabex.autopart.ui.order.after.detail;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.OrderAfterDetailBean;
import com.bellabex.autopart.ui.dialog.ContactsDialogFragment;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class AfterDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_status_time)
    TextView tvStatusTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.cv_address)
    View cvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_maintain_name)
    TextView tvMaintainName;
    @BindView(R.id.tv_car_model)
    TextView tvCarModel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_oe)
    TextView tvOe;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_installed)
    TextView tvInstalled;
    @BindView(R.id.tv_intact)
    TextView tvIntact;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.ll_after)
    LinearLayout llAfter;
    @BindView(R.id.tv_complain_remark)
    TextView tvComplainRemark;
    @BindView(R.id.rv_complain_pic)
    RecyclerView rvComplainPic;
    @BindView(R.id.ll_complain)
    LinearLayout llComplain;
    /**
     * Read from the "order_id" extra and passed to the view model unchanged, even when the extra
     * is absent and this is null.
     */
    private String mOrderId;
    private OrderViewModel mViewModel;
    /**
     * Null until the first detail arrives, so the click handlers check it and taps made before
     * loading do nothing.
     */
    private OrderAfterDetailBean mVo;
    /**
     * Both adapters are created in initView, so initListener must run after initView.
     */
    private PictureShowVerticalAdapter mPicAdapter;
    private PictureShowVerticalAdapter mComplainPicAdapter;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_after_detail;
    }

    @Override
    protected void initView() {
        title.setText("售后详情");
        mPicAdapter = new PictureShowVerticalAdapter();
        // Three columns spaced 5dp apart, and each grid gets its own decoration instance.
        final GridSpacingItemDecoration divider = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        rvPic.setNestedScrollingEnabled(false);
        rvPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvPic.addItemDecoration(divider);
        rvPic.setAdapter(mPicAdapter);

        mComplainPicAdapter = new PictureShowVerticalAdapter();
        final GridSpacingItemDecoration divider2 = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        rvComplainPic.setNestedScrollingEnabled(false);
        rvComplainPic.setLayoutManager(new GridLayoutManager(this, 3));
        rvComplainPic.addItemDecoration(divider2);
        rvComplainPic.setAdapter(mComplainPicAdapter);
    }

    @Override
    protected void initData() {
        mOrderId = getIntent().getStringExtra("order_id");
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // The observer is registered before the request below is sent, so the result cannot arrive
        // unobserved.
        mViewModel.mOrderAfterDetailData.observe(this, new Observer<OrderAfterDetailBean>() {
            @Override
            public void onChanged(OrderAfterDetailBean orderAfterDetailBean) {
                // Loading is hidden on every change, including a null one, which returns early and
                // leaves the page unfilled.
                hideLoading();
                if (orderAfterDetailBean == null) return;
                updateUi(orderAfterDetailBean);
            }
        });
        showLoading();
        mViewModel.orderAfterDetail(mOrderId);
    }

    /**
     * Every nested block read here (return_address, seller_info, buyer_info, car_info, part_info,
     * amount_info) must be non-null, or this method throws.
     */
    private void updateUi(OrderAfterDetailBean mVo) {
        this.mVo = mVo;
        tvNumber.setText(mVo.order_id);
        tvStatusTime.setText(mVo.update_time);
        tvStatus.setText(mVo.status_str);
        tvUserName.setText(mVo.return_address.company);
        tvPhone.setText(mVo.return_address.mobile);
        tvAddress.setText(mVo.return_address.detail_address);
        tvTime.setText("申请时间：" + mVo.create_time);
        tvCompanyName.setText(mVo.seller_info.seller_company);
        tvMaintainName.setText(mVo.buyer_info.shop_name);
        tvCarModel.setText(mVo.car_info.show);

        tvName.setText(mVo.part_info.part_name);
        tvPrice.setText("¥" + mVo.part_info.price);
        tvOe.setText(mVo.part_info.pid);
        tvNum.setText("x" + mVo.part_info.handle_number);
        tvQuality.setText(mVo.part_info.show);
        tvTag.setText(mVo.part_info.inventory);
        tvMoney.setText("¥" + mVo.amount_info.expect_amount);

        tvReason.setText(mVo.reason);
        tvReceived.setText(mVo.received);
        tvInstalled.setText(mVo.installed);
        tvIntact.setText(mVo.intact);
        tvRemark.setText(mVo.issue_description);
        mPicAdapter.setData(mVo.proof);

        // Statuses 4 and 5 reveal the refund block, and nothing here hides it again. For example,
        // handle_number 3 and real_return_num 2 show "3（实退：2）", with the 2 rendered in red through
        // Html.fromHtml.
        if (mVo.order_status == 4 || mVo.order_status == 5) {
            llAfter.setVisibility(View.VISIBLE);
            final String s1 = mVo.part_info.handle_number + "（实退：";
            final String s2 = "¥" + mVo.amount_info.expect_amount + "（实退：";
            tvReturnNum.setText(Html.fromHtml(s1 + "<font color='#D0121B'>" + mVo.part_info.real_return_num + "</font>）"));
            tvReturnMoney.setText(Html.fromHtml(s2 + "<font color='#D0121B'>" + mVo.amount_info.return_amount + "</font>）"));
        }

        // The complaint block appears only when complain_info exists and has either a non-empty
        // proof list or non-empty content.
        if (mVo.complain_info != null && ((mVo.complain_info.proof != null && !mVo.complain_info.proof.isEmpty()) || !TextUtils.isEmpty(mVo.complain_info.content))) {
            llComplain.setVisibility(View.VISIBLE);
            tvComplainRemark.setText(mVo.complain_info.content);
            mComplainPicAdapter.setData(mVo.complain_info.proof);
        }
    }

    @Override
    protected void initListener() {
        mPicAdapter.setOnItemClickListener(new PictureShowVerticalAdapter.OnItemClickListener() {
            @Override
            public void showBigPic(int index, List<ImageBean> datas) {
                // Only the URLs go to the preview. The ArrayList cast below holds because list is
                // built as an ArrayList.
                List<String> list = new ArrayList<>();
                for (ImageBean bean : datas) {
                    list.add(bean.url);
                }
                // The preview opens at the tapped index with deletion turned off.
                ARouter.getInstance().build("/auto_part/image/preview")
                        .withStringArrayList("img", (ArrayList<String>) list)
                        .withInt("position", index)
                        .withBoolean("showDelete", false)
                        .navigation();

            }
        });
        mComplainPicAdapter.setOnItemClickListener(new PictureShowVerticalAdapter.OnItemClickListener() {
            @Override
            public void showBigPic(int index, List<ImageBean> datas) {
                List<String> list = new ArrayList<>();
                for (ImageBean bean : datas) {
                    list.add(bean.url);
                }
                ARouter.getInstance().build("/auto_part/image/preview")
                        .withStringArrayList("img", (ArrayList<String>) list)
                        .withInt("position", index)
                        .withBoolean("showDelete", false)
                        .navigation();
            }
        });
    }


    /**
     * Clicks for these three ids are wired in AfterDetailActivity_ViewBinding, and the view's id
     * selects the branch.
     */
    @OnClick({R.id.left, R.id.tv_company_name, R.id.tv_car_model})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.tv_company_name:
                if (mVo == null) return;
                // The company-name row dials part_base_service.phone rather than a seller number.
                // ACTION_DIAL only opens the dialer with the number filled in.
                final String phone = mVo.part_base_service.phone;
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
            case R.id.tv_car_model:
                if (mVo == null) return;
                // The car-model row opens the contact dialog for the seller's uid, tagged
                // "contacts".
                ContactsDialogFragment.newInstance(mVo.seller_info.seller_uid)
                        .show(getSupportFragmentManager(), "contacts");
                break;
        }
    }
}
