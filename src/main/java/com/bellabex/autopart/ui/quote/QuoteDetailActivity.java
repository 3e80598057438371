/*
 * Quote detail screen for one inquiry order. It shows the car header from intent extras, pages the
 * order's quotes through QuoteViewModel into a QuoteAdapter, and keeps the selected-count and
 * amount labels in step with the checkboxes. A load asks for mPage on create or pull-to-refresh,
 * or for mPage + 1 on scroll-to-end. mRequestPage records which page was asked for, so the data
 * observer knows whether to replace the list or append to it. The buy button turns the selected
 * parts into one order per quote and passes them, with the label totals, to the confirm-order
 * route.
 */
package com.bellabex.autopart.ui.quote;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.mumu.datastatuslayout.DataStatusLayout;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.CreateOrderBean;
import com.bellabex.autopart.model.bean.QuoteBean;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.widget.LMRecyclerView;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/auto_part/inquiry/quote_detail")
public class QuoteDetailActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.brand_iv)
    ImageView brandIv;
    @BindView(R.id.brand_precise_tv)
    TextView brandPreciseTv;
    @BindView(R.id.brand_detail_tv)
    TextView brandDetailTv;
    @BindView(R.id.quote_rv)
    LMRecyclerView quoteRv;
    @BindView(R.id.quote_dsl)
    DataStatusLayout quoteDsl;
    @BindView(R.id.quote_srl)
    SwipeRefreshLayout quoteSrl;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;


    private String mOrderNo;
    private QuoteAdapter mAdapter;
    private QuoteViewModel mViewModel;
    /**
     * Last page that came back with items; it starts at 1 and refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Page of the most recent request, read by the data observer to tell a first-page answer from
     * a load-more answer.
     */
    private int mRequestPage;

    @Override
    protected void initView() {
        title.setText("报价详情");
        mOrderNo = getIntent().getStringExtra("order_no");
        String fullimg = getIntent().getStringExtra("fullimg");
        String carvin = getIntent().getStringExtra("carvin");
        String detail = getIntent().getStringExtra("carmodel");
        Glide.with(this).load(fullimg).into(brandIv);
        // Without a VIN, the model text takes the main line and the second line is hidden; with
        // one, the VIN goes on top and the model below.
        if (TextUtils.isEmpty(carvin)) {
            brandDetailTv.setVisibility(View.GONE);
            brandPreciseTv.setText(detail);
        } else {
            brandDetailTv.setVisibility(View.VISIBLE);
            brandPreciseTv.setText(carvin);
            brandDetailTv.setText(detail);
        }

        // loading status
        quoteDsl.setStatus(256);
        quoteRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QuoteAdapter();
        quoteRv.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(QuoteViewModel.class);
        mViewModel.mStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer status) {
                // Any status, errors included, ends the pull-to-refresh spinner.
                quoteSrl.setRefreshing(false);
                quoteDsl.setStatus(status);
            }
        });
        // A page becomes mPage only once it comes back with items, so after an empty or failed
        // load-more the next one retries the same page instead of skipping it.
        mViewModel.mQuoteData.observe(this, new Observer<List<QuoteBean>>() {
            @Override
            public void onChanged(@Nullable List<QuoteBean> data) {
                if (null == data || data.isEmpty()) {
                    // An empty answer to page 1 still clears the list, because loadData makes
                    // mRequestPage equal mPage, so mPage is also 1 here. An empty later page
                    // changes nothing.
                    if (mRequestPage == 1) {
                        mAdapter.setData(new ArrayList<QuoteBean>(), mPage);
                    }
                } else {
                    mPage = mRequestPage;
                    mAdapter.setData(data, mPage);
                }
            }
        });
        loadData();
    }

    @Override
    protected void initListener() {
        quoteSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before loadData, so both the request and its answer count as page 1 and
                // replace the list.
                mPage = 1;
                loadData();
            }
        });
        quoteRv.setLoadMoreListener(new LMRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // Asks for the page after the last one shown and leaves mPage as it is; with mPage
                // at 2, the request is for page 3.
                mRequestPage = mPage + 1;
                mViewModel.quoteDetail(mOrderNo, mRequestPage);
            }
        });
        mAdapter.setOnSelectedChangeListener(new QuoteAdapter.OnSelectedChangeListener() {
            @Override
            public void onSelectedChange() {
                // Recounts from scratch over every quote on each toggle. Each selected part adds
                // one to the count and unit_price times num to the amount: price 12.5 with num 2
                // adds 25.0. The price must parse as a float and num as an int.
                int total = 0;
                float amount = 0;
                for (QuoteBean quoteBean : mAdapter.getData()) {
                    for (QuoteBean.QuotePartBean quotePartBean : quoteBean.partname) {
                        if (quotePartBean.isSelectedPart) {
                            total++;
                            float singleTotal = Float.parseFloat(quotePartBean.unit_price) * Integer.parseInt(quotePartBean.num);
                            amount += singleTotal;
                        }
                    }
                }
                // Two decimals, so 25.0 shows as ¥25.00.
                String amountTex = new DecimalFormat("0.00").format(amount);
                totalTv.setText("共" + total);
                amountTv.setText("¥" + amountTex);
            }

            @Override
            public void onCall(QuoteBean quoteBean) {
                // ACTION_DIAL only opens the dialer with the quote's phone filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + quoteBean.phone);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    private void loadData() {
        mRequestPage = mPage;
        mViewModel.quoteDetail(mOrderNo, mPage);
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_quote_detail;
    }

    @OnClick({R.id.left, R.id.inquiry_tv, R.id.buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.inquiry_tv:
                ARouter.getInstance().build("/auto_part/inquiry/inquiry_detail")
                        .withString("order_no", mOrderNo)
                        .navigation();
                break;
            case R.id.buy_tv:
                List<CreateOrderBean> orderBeans = new ArrayList<>();
                // One order per quote, holding only that quote's selected parts. Quotes with
                // nothing selected are left out, and if every quote is left out a toast asks for a
                // selection.
                for (QuoteBean quoteBean : mAdapter.getData()) {
                    // The invoice flag is 1 only when the quote's invoice text equals 需要发票
                    // exactly.
                    boolean enableInvoice = TextUtils.equals("需要发票", quoteBean.invoice);
                    CreateOrderBean createOrderBean = new CreateOrderBean(quoteBean.carvin, quoteBean.carmodel, quoteBean.carsyears,
                            quoteBean.brandcode, quoteBean.sale_id, quoteBean.inquiry_no, new ArrayList<QuoteBean.QuotePartBean>(), null,
                            enableInvoice ? 1 : 0, null, 0, null, new CreateOrderBean.BuyInfoBean(quoteBean.sale_name, quoteBean.sale_phone));
                    for (QuoteBean.QuotePartBean quotePartBean : quoteBean.partname) {
                        if (quotePartBean.isSelectedPart) {
                            createOrderBean.commodity_list.add(quotePartBean);
                        }
                    }
                    if (!createOrderBean.commodity_list.isEmpty()) {
                        orderBeans.add(createOrderBean);
                    }
                }
                if (orderBeans.isEmpty()) {
                    ToastUtil.showToast("需要至少选择一个");
                    return;
                }
                // Totals are read back from the labels written by onSelectedChange, with the 共 and
                // ¥ prefixes removed, so the label formats and these replacements must stay
                // matched.
                String total = totalTv.getText().toString().trim().replace("共", "");
                String amount = amountTv.getText().toString().trim().replace("¥", "");
                ARouter.getInstance().build("/auto_part/inquiry/confirm_order")
                        .withSerializable("order", (Serializable) orderBeans)
                        .withString("total", total)
                        .withString("amount", amount)
                        .navigation();
                break;
        }
    }
}
