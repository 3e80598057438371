/*
 * Fills each row of an inquiry list from an InquiryBean, choosing texts, colours and visible
 * buttons from the bean's inquiry_status, new_quoted, is_created_order and last_quoted_time. A
 * click on the row or on any of its four buttons is passed, with the row's position, to the
 * RecycleViewItemButtonCallback given by the caller, which carries out the action. The list is
 * kept as given, so getItemCount and onBindViewHolder read its current contents. The context is
 * held weakly and is read only for colour lookups.
 */
package com.bellabex.autopart.ui.inquiry;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.callback.RecycleViewItemButtonCallback;
import com.bellabex.autopart.model.bean.InquiryBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class InquiryVPDetailRecyAdapter extends RecyclerView.Adapter<InquiryVPDetailRecyAdapter.MyViewHolder> {

    private List<InquiryBean> list;
    /**
     * Held weakly so the adapter does not keep the context alive. onBindViewHolder reads it back
     * for the status colour.
     */
    private WeakReference<Context> weakReference;

    private RecycleViewItemButtonCallback recycleViewItemButtonCallback;

    public InquiryVPDetailRecyAdapter(Context context, List<InquiryBean> list, int pageType, RecycleViewItemButtonCallback recyclerViewItemButtonCallback) {
        weakReference = new WeakReference<>(context);
        this.list = list;
        this.recycleViewItemButtonCallback = recyclerViewItemButtonCallback;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself while the row still gets
        // parent's layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_list, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Context context = weakReference.get();
        // The listener is set again on every bind so it reports the position now shown. A click
        // hides the red dot at once, before the callback runs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.viewRedPoint.setVisibility(View.GONE);
                recycleViewItemButtonCallback.onClickPosition(position);
            }
        });
        InquiryBean inquiryBean = list.get(position);

        holder.tvCarModel.setText(inquiryBean.car_info.model_name);

        //各种状态
        holder.tvStatus.setText(inquiryBean.status_str);


        holder.tvAccessPartNumber.setText(inquiryBean.part_summary);

        //综合状态多个
        holder.tvOrder.setVisibility(inquiryBean.is_created_order == 1 ? View.VISIBLE : View.GONE);
        holder.tvOrderNumber.setVisibility(inquiryBean.is_created_order == 1 ? View.VISIBLE : View.GONE);

        holder.tvOrderNumber.setText(inquiryBean.create_order_num);
        holder.tvInquirer.setText("询价人：" + inquiryBean.inquiry_user_info);

        holder.tvTotalNumber.setText(inquiryBean.quoted_num);
        holder.tvCurrenTime.setText(inquiryBean.last_quoted_time);
        // The red dot marks new quotes (new_quoted 1). The else branch matters because a recycled
        // holder may still carry VISIBLE from an earlier row.
        if (inquiryBean.new_quoted == 1) {
            holder.viewRedPoint.setVisibility(View.VISIBLE);
        } else {
            holder.viewRedPoint.setVisibility(View.GONE);
        }

        // Status 1 shows the creation date after a label. Every other status shows remain_time as
        // given; for example, status 3 prints remain_time alone.
        int status = inquiryBean.inquiry_status;
        if (status == 1) {
            holder.tvTime.setText("询价日期：" + inquiryBean.create_time);
        } else {
            holder.tvTime.setText(inquiryBean.remain_time);
        }

        // Statuses 5 and 9 get grey color_999999 and all others get blue color_1890FF.
        if (status == 5 || status == 9) {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.tvStatus.setTextColor(context.getResources().getColor(R.color.color_1890FF));
        }

        // The quote total block is hidden when last_quoted_time is null or empty, since
        // TextUtils.isEmpty treats both as empty.
        holder.llTotal.setVisibility(TextUtils.isEmpty(inquiryBean.last_quoted_time) ? View.GONE : View.VISIBLE);

        // By status: 1 shows cancel and inquiry, 2 shows only cancel, 3 and 4 show only check, 5
        // shows only reload, and any other value such as 9 shows none.
        holder.btnCancelInquiry.setVisibility((status == 1 || status == 2) ? View.VISIBLE : View.GONE);
        holder.btnInquiry.setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        holder.btnCheckInquiry.setVisibility((status == 3 || status == 4) ? View.VISIBLE : View.GONE);
        holder.btnReloadInquiry.setVisibility(status == 5 ? View.VISIBLE : View.GONE);

        // Each button only forwards position to its own callback method, and the callback performs
        // the action.
        holder.btnInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemButtonCallback.onClickInquiry(position);
            }
        });
        holder.btnCheckInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemButtonCallback.onClickCheckInquiry(position);
            }
        });
        holder.btnCancelInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemButtonCallback.onClickCancelInquiry(position);
            }
        });
        holder.btnReloadInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recycleViewItemButtonCallback.onClickReloadInquiry(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * The field names and ids must match the binding class that ButterKnife.bind finds and runs in
     * the constructor to fill these fields.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_red_point)
        View viewRedPoint;
        @BindView(R.id.tv_car_model)
        TextView tvCarModel;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_accessory_part_number)
        TextView tvAccessPartNumber;
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_inquirer)
        TextView tvInquirer;
        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;
        @BindView(R.id.tv_curren_time)
        TextView tvCurrenTime;
        @BindView(R.id.ll_total)
        LinearLayout llTotal;
        @BindView(R.id.btn_cancel_inquiry)
        Button btnCancelInquiry;
        @BindView(R.id.btn_inquiry)
        Button btnInquiry;
        @BindView(R.id.btn_check_inquiry)
        Button btnCheckInquiry;
        @BindView(R.id.btn_reload_inquiry)
        Button btnReloadInquiry;
        @BindView(R.id.ll_bottom)
        View llBottom;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
