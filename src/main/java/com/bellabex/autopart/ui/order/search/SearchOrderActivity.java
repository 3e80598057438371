/*
 * Shows a paged list of orders matching a search built in a filter panel. The panel is opened from
 * the search button and collects an order status, start and end dates, goods text and a VIN.
 * Confirm clears the view model's mLiveData, calls orderSearchList with those values, and submits
 * every PagedList it emits to OrderAdapter. initData creates the view model and watches
 * mOrderListStatusData to show or hide the empty view. The confirm branch uses mViewModel and
 * mAdapter, so initView and initData must have run before it. Views and click handling are wired
 * by SearchOrderActivity_ViewBinding.
 */
package com.bellabex.autopart.ui.order.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.vo.OrderListVO;
import com.bellabex.autopart.ui.order.OrderAdapter;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.UiUtil;

import java.util.Calendar;

/**
 * 订单搜索
 */
public class SearchOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_goods)
    EditText etGoods;
    @BindView(R.id.et_vin)
    EditText etVin;
    @BindView(R.id.ll_filtrate)
    LinearLayout llFiltrate;

    /**
     * Obtained through ViewModelProviders.of(this), so it is scoped to this activity and created
     * in initData.
     */
    private OrderViewModel mViewModel;
    private OrderAdapter mAdapter;
    /**
     * Status code sent with the search: 0 when nothing is chosen, which is the default and is
     * restored by reset; the picker sets 1 to 4.
     */
    private int mOrderStatus;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void initView() {
        title.setText("订单搜索");
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OrderAdapter();
        rvOrder.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Values 1 and 2 both show the empty frame; any other value hides it. tvEmptyMessage is
        // not changed here, so both cases show the same text.
        mViewModel.mOrderListStatusData.observe(this, integer -> {
            if (1 == integer) {
                flEmpty.setVisibility(View.VISIBLE);
            } else if (2 == integer) {
                flEmpty.setVisibility(View.VISIBLE);
            } else {
                flEmpty.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.left, R.id.tv_order_status, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_reset, R.id.tv_cancel, R.id.tv_confirm, R.id.search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                onBackPressed();
                break;
            case R.id.search:
                // The search button only opens the panel; tapping it again while the panel is open
                // does nothing.
                if (llFiltrate.getVisibility() != View.VISIBLE)
                    llFiltrate.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_order_status:
                onOptionPicker();
                break;
            case R.id.tv_start_time:
                showTime(1);
                break;
            case R.id.tv_end_time:
                showTime(2);
                break;
            case R.id.tv_reset:
                // Reset clears the status and the inputs but leaves the panel open and does not
                // run a new search, so the current list stays on screen.
                mOrderStatus = 0;
                tvOrderStatus.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                etGoods.setText("");
                etVin.setText("");
                break;
            case R.id.tv_cancel:
                llFiltrate.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:
                if (mViewModel.mLiveData != null)
                    mViewModel.mLiveData = null;
                // Each field is trimmed before it is sent, so a cleared date or an input of only
                // spaces goes out as an empty string. The arguments are, in order, status, start
                // date, end date, goods and VIN.
                mViewModel.orderSearchList(mOrderStatus, tvStartTime.getText().toString().trim(), tvEndTime.getText().toString().trim(), etGoods.getText().toString().trim(), etVin.getText().toString().trim()).observe(this, new Observer<PagedList<OrderListVO>>() {
                    @Override
                    public void onChanged(PagedList<OrderListVO> orderListVOS) {
                        mAdapter.submitList(orderListVOS);
                    }
                });
                // The panel closes only after the search has been started; results arrive later
                // through the observer.
                llFiltrate.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * OptionPicker普通条目选择器
     */
    public void onOptionPicker() {
        //选项
        OptionPicker picker = new OptionPicker(this, new String[]{
                "待付款", "待发货", "待收货", "已完成"
        });
        // The second entry is preselected each time the picker opens, whatever status was chosen
        // before.
        picker.setSelectedIndex(1);
        // Turns off wrap-around, so scrolling past the last option does not return to the first.
        picker.setCycleDisable(true);

        picker.setUseWeight(true);
        picker.setTopPadding(UiUtil.dip2px(10));
        picker.setTextColor(UiUtil.getColor(R.color.color_APP), UiUtil.getColor(R.color.color_666666));
        picker.setPressedTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setDividerColor(UiUtil.getColor(R.color.color_APP));
        picker.setLabelTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setCancelTextColor(UiUtil.getColor(R.color.color_666666));
        picker.setSubmitTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The label is mapped in two steps, first to a flag from 0 to 3 and then to
                // mOrderStatus from 1 to 4. For example, "待收货" gives flag 2 and then status 3. A
                // label outside the four leaves the flag at -1, so mOrderStatus stays unchanged
                // even though the label is displayed.
                tvOrderStatus.setText(item);
                //筛选列表用到
                int flag = -1;
                switch (item) {
                    case "待付款":
                        flag = 0;
                        break;
                    case "待发货":
                        flag = 1;
                        break;
                    case "待收货":
                        flag = 2;
                        break;
                    case "已完成":
                        flag = 3;
                        break;
                    default:
                        break;
                }
                switch (flag) {
                    case 0:
                        // 待付款
                        mOrderStatus = 1;
                        break;
                    case 1:
                        // 待发货
                        mOrderStatus = 2;
                        break;
                    case 2:
                        // 待收货
                        mOrderStatus = 3;
                        break;
                    case 3:
                        // 已完成
                        mOrderStatus = 4;
                        break;
                    default:
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * @param timeFlag //1 开始时间 2 结束时间
     */
    private void showTime(int timeFlag) {
        // One picker serves both date fields; timeFlag 1 writes the start field, 2 writes the end
        // field, and any other value writes nothing.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(UiUtil.dip2px(10));
        picker.setRangeEnd(2100, 1, 11);
        picker.setRangeStart(2000, 1, 1);
        Calendar c = Calendar.getInstance();

        picker.setTextColor(UiUtil.getColor(R.color.color_APP), UiUtil.getColor(R.color.color_666666));
        picker.setPressedTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setDividerColor(UiUtil.getColor(R.color.color_APP));
        picker.setLabelTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setCancelTextColor(UiUtil.getColor(R.color.color_666666));
        picker.setSubmitTextColor(UiUtil.getColor(R.color.color_APP));

        // Calendar.MONTH counts from 0, so it is raised by 1 for the picker; in March, for
        // example, get returns 2 and the picker is given 3. Each opening starts from today, not
        // from the date already in the field.
        picker.setSelectedItem(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picked parts are joined with dashes in year, month, day order, and that text
                // is sent to the search unchanged.
                if (timeFlag == 1)
                    tvStartTime.setText(year + "-" + month + "-" + day);
                else if (timeFlag == 2)
                    tvEndTime.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }
}
