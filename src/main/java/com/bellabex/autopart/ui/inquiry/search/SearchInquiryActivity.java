/*
 * Runs a search screen for inquiries. A filter panel collects a status, a start and end date, a
 * goods text and a VIN, and confirming passes them to InquiryViewModel.inquirySearchList. Results
 * come from the view model's mInquiryData, are copied into allDataList and are shown through
 * InquiryVPDetailRecyAdapter, with an empty-state frame when the list is empty. Row callbacks read
 * the tapped InquiryBean by position, then either route to another screen through ARouter or call
 * cancel or recreate on the view model and observe the LiveData it returns. The picker dialogs
 * only fill the filter fields and the status field; nothing is sent until confirm is tapped.
 */
package com.bellabex.autopart.ui.inquiry.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.callback.RecycleViewItemButtonCallback;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.ui.inquiry.InquiryVPDetailRecyAdapter;
import com.bellabex.autopart.ui.inquiry.InquiryViewModel;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchInquiryActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_inquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    private InquiryViewModel mViewModel;
    /**
     * The list handed to the adapter at construction. It is changed in place with clear, addAll
     * and remove, never reassigned, and each change is followed by notifyDataSetChanged so the
     * adapter redraws.
     */
    private List<InquiryBean> allDataList = new ArrayList<>();

    @Override
    protected int findLayoutId() {
        return R.layout.activity_search_inquiry;
    }

    private InquiryVPDetailRecyAdapter inquiryListViewPagerAdapter;

    @Override
    protected void initView() {
        title.setText("询价单搜索");
        rvInquiry.setLayoutManager(new LinearLayoutManager(this));
        // Every callback below indexes allDataList with the adapter's position, so a position is
        // only valid for the list as it stood when the row was tapped.
        inquiryListViewPagerAdapter = new InquiryVPDetailRecyAdapter(this, allDataList, -1, new RecycleViewItemButtonCallback() {
            @Override
            public void onClickPosition(int position) {
                // Status 1 goes to the edit flow, statuses 3 and 4 go to the quote view, and any
                // other value opens the detail screen with the status passed along.
                int status = allDataList.get(position).inquiry_status;
                if (status == 1) {
                    onClickInquiry(position);
                } else if (status == 3 || status == 4) {
                    onClickCheckInquiry(position);
                } else {
                    // 跳转我的询价单详情
                    ARouter.getInstance()
                            .build("/auto_part/inquiry/inquiry_detail")
                            .withString("id", allDataList.get(position).inquiry_id)
                            .withInt("status", status)
                            .navigation();
                }
                // Runs after every branch, so any tap clears new_quoted on that bean locally
                // before the list is redrawn.
                allDataList.get(position).new_quoted = 0;
                inquiryListViewPagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onClickInquiry(int position) {
                // Method 1 opens the fast-inquiry route and method 2 the full one; any other value
                // leaves the tap with no effect.
                int method = allDataList.get(position).inquiry_method;
                String inquiry_id = allDataList.get(position).inquiry_id;
                if (method == 1) {
                    //快速询价单
                    ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry_fast").withString("inquiry_id", inquiry_id).navigation();
                } else if (method == 2) {
                    ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry").withString("inquiry_id", inquiry_id).navigation();
                }
            }

            @Override
            public void onClickCancelInquiry(int position) {
                showLoading();
                // Each tap starts a new observation tied to this activity's lifecycle. The loading
                // view is hidden on every emission, but the row is only dropped when a non-null
                // message arrives.
                mViewModel.inquiryCancel(allDataList.get(position).inquiry_id).observe(SearchInquiryActivity.this, message -> {
                    hideLoading();
                    if (message != null) {
                        // Removes by the position captured at tap time. If the list was replaced
                        // before the reply arrived, this index refers to the new contents.
                        allDataList.remove(position);
                        inquiryListViewPagerAdapter.notifyDataSetChanged();
                        ToastUtil.showToast(message);
                    }
                });
            }

            @Override
            public void onClickReloadInquiry(int position) {
                showLoading();
                // Unlike cancel, a successful recreate only shows the message and leaves
                // allDataList and the adapter untouched.
                mViewModel.inquiryRecreate(allDataList.get(position).inquiry_id).observe(SearchInquiryActivity.this, message -> {
                    hideLoading();
                    if (message != null) {
                        ToastUtil.showToast(message);
                    }
                });
            }

            @Override
            public void onClickCheckInquiry(int position) {
                // 查看询价
                String inquiry_id = allDataList.get(position).inquiry_id;
                int inquiry_method = allDataList.get(position).inquiry_method;
                ARouter.getInstance()
                        .build("/auto_part/inquiry/quote_detail")
                        .withString("inquiry_id", inquiry_id)
                        .withInt("inquiryMethod", inquiry_method)
                        .navigation();
            }

            // Left empty, so the supplement action does nothing on this screen.
            @Override
            public void onClickSupplementPhoto(int position) {
                // 补录
            }
        });
        rvInquiry.setAdapter(inquiryListViewPagerAdapter);
    }


    @Override
    protected void initData() {
        // The observer below calls notifyDataSetChanged on the adapter, so it relies on initView
        // having created the adapter before any data is emitted.
        mViewModel = ViewModelProviders.of(this).get(InquiryViewModel.class);

        mViewModel.mInquiryData.observe(this, new Observer<List<InquiryBean>>() {
            @Override
            public void onChanged(List<InquiryBean> list) {
                // Clearing then refilling the same list keeps the adapter's reference valid. The
                // list is refreshed only when mInquiryData emits.
                allDataList.clear();
                allDataList.addAll(list);
                inquiryListViewPagerAdapter.notifyDataSetChanged();
                // The empty frame follows the latest result, for example it becomes visible when a
                // search returns zero items and is hidden again when a later one returns three.
                flEmpty.setVisibility(allDataList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Search status sent on confirm. It stays 0 until an option is picked and returns to 0 on
     * reset.
     */
    private int status = 0;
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

    @OnClick({R.id.left, R.id.tv_start_time,
            R.id.tv_end_time, R.id.tv_order_status,
            R.id.tv_reset, R.id.tv_confirm,
            R.id.search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                onBackPressed();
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
                // Resets the status and all five filter inputs but sends no request and does not
                // hide the panel; the shown list stays as it was until the next confirm.
                status = 0;
                tvOrderStatus.setText("");
                tvStartTime.setText("");
                tvEndTime.setText("");
                etGoods.setText("");
                etVin.setText("");
                break;
            // Sends the current filters with the text trimmed, so an unset date or field goes as
            // an empty string, then hides the panel.
            case R.id.tv_confirm:
                // 确认过滤
                // 获取stastus、开始日期、结束日期、货物搜索、VIN搜索
                mViewModel.inquirySearchList(status,
                        tvStartTime.getText().toString().trim(),
                        tvEndTime.getText().toString().trim(),
                        etGoods.getText().toString().trim(),
                        etVin.getText().toString().trim());
                llFiltrate.setVisibility(View.GONE);
                break;
            // Only opens the filter panel; it does not search.
            case R.id.search:
                // 点击搜索
                if (llFiltrate.getVisibility() != View.VISIBLE) {
                    llFiltrate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_cancel:
                llFiltrate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The labels are listed in the order that the switch below maps to statuses 1 through 5.
     */
    public void onOptionPicker() {
        OptionPicker picker = new OptionPicker(this, new String[]{
                "暂存询价", "询价中", "部分报价", "全部报价", "已过期"
        });
        // Preselects the second label each time the dialog opens, whatever status is currently
        // chosen.
        picker.setSelectedIndex(1);
        picker.setCycleDisable(true);
        picker.setUseWeight(true);
        picker.setTopPadding(UiUtil.dip2px(10.0F));
        picker.setTextColor(UiUtil.getColor(R.color.color_APP), UiUtil.getColor(R.color.color_666666));
        picker.setPressedTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setDividerColor(UiUtil.getColor(R.color.color_APP));
        picker.setLabelTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setCancelTextColor(UiUtil.getColor(R.color.color_666666));
        picker.setSubmitTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The chosen label is shown in the filter row, and the status field is set from
                // the label text, not from the index.
                tvOrderStatus.setText(item);

                // 选项依次对应查询状态 1~5
                switch (item) {
                    // A label that matches no case leaves the previous status unchanged.
                    case "暂存询价":
                        status = 1;
                        break;
                    case "询价中":
                        status = 2;
                        break;
                    case "部分报价":
                        status = 3;
                        break;
                    case "全部报价":
                        status = 4;
                        break;
                    case "已过期":
                        status = 5;
                        break;
                }
            }
        });
        picker.show();
    }

    /**
     * 时间选择器 1 开始时间，2 结束时间
     *
     * @param type
     */
    private void showTime(int type) {
        // A new picker is built on each tap. The type argument decides which of the two date
        // fields the result is written into.
        DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(UiUtil.dip2px(10.0F));
        // Bounds the selectable wheel range, and the start and end are set separately.
        picker.setRangeEnd(2100, 1, 11);
        picker.setRangeStart(2000, 1, 1);
        Calendar calendar = Calendar.getInstance();
        picker.setTextColor(UiUtil.getColor(R.color.color_APP), UiUtil.getColor(R.color.color_666666));
        picker.setPressedTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setDividerColor(UiUtil.getColor(R.color.color_APP));
        picker.setLabelTextColor(UiUtil.getColor(R.color.color_APP));
        picker.setCancelTextColor(UiUtil.getColor(R.color.color_666666));
        picker.setSubmitTextColor(UiUtil.getColor(R.color.color_APP));
        // Calendar.MONTH counts from 0, so 1 is added to match the picker's months, which count
        // from 1. For example, Calendar's 0 becomes month 1.
        picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        picker.setResetWhileWheel(false);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The text is year, month and day joined by hyphens, exactly as the picker
                // supplies them. A type other than 1 or 2 writes nothing.
                if (type == 1) {
                    tvStartTime.setText(year + "-" + month + "-" + day);
                } else if (type == 2) {
                    tvEndTime.setText(year + "-" + month + "-" + day);
                }
            }
        });
        picker.show();
    }
}
