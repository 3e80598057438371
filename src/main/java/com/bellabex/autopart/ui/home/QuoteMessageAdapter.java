/*
 * Lists inquiries as status rows. onBindViewHolder maps inquiry_status to a flag icon, a label, a
 * colour and the timestamp to show, then writes the car model name. Holder views are filled by
 * ButterKnife in the holder's constructor. Taps are passed to an optional listener with the
 * position and the bean from mData.
 */
package com.bellabex.autopart.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.util.UiUtil;

/**
 * 报价消息
 */
public class QuoteMessageAdapter extends SimpleBaseAdapter<InquiryBean, QuoteMessageAdapter.MessageViewHolder> {

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MessageViewHolder(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.item_quote_message, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder messageViewHolder, int i) {

        InquiryBean inquiryBean = mData.get(i);
        // Status 1 shows red with create_time and status 2 shows green with create_time. Statuses
        // 3 and 4 show blue with last_quoted_time. For example, status 4 shows "全部报价" with
        // last_quoted_time.
        if (inquiryBean.inquiry_status == 1) {

            messageViewHolder.ivFlag.setImageResource(R.drawable.ic_quote_message_flag_red);
            messageViewHolder.tvStatus.setText("未发布询价");
            messageViewHolder.tvStatus.setTextColor(UiUtil.getColor(R.color.color_FF001F));
            messageViewHolder.tvTime.setText(inquiryBean.create_time);

        } else if (inquiryBean.inquiry_status == 2) {

            messageViewHolder.ivFlag.setImageResource(R.drawable.ic_quote_message_flag_green);
            messageViewHolder.tvStatus.setText("询价中");
            messageViewHolder.tvStatus.setTextColor(UiUtil.getColor(R.color.color_4CC971));
            messageViewHolder.tvTime.setText(inquiryBean.create_time);

        } else if (inquiryBean.inquiry_status == 3) {

            messageViewHolder.ivFlag.setImageResource(R.drawable.ic_quote_message_flag_blue);
            messageViewHolder.tvStatus.setText("部分报价");
            messageViewHolder.tvStatus.setTextColor(UiUtil.getColor(R.color.color_45A1FE));
            // Quoted states show when the last quote came in, not when the inquiry was created.
            messageViewHolder.tvTime.setText(inquiryBean.last_quoted_time);

        } else if (inquiryBean.inquiry_status == 4) {

            messageViewHolder.ivFlag.setImageResource(R.drawable.ic_quote_message_flag_blue);
            messageViewHolder.tvStatus.setText("全部报价");
            messageViewHolder.tvStatus.setTextColor(UiUtil.getColor(R.color.color_45A1FE));
            messageViewHolder.tvTime.setText(inquiryBean.last_quoted_time);

        } else {

            messageViewHolder.ivFlag.setImageResource(R.drawable.ic_quote_message_flag_gray);
            messageViewHolder.tvStatus.setText("询价已过期");
            messageViewHolder.tvStatus.setTextColor(UiUtil.getColor(R.color.color_999999));
            messageViewHolder.tvTime.setText(inquiryBean.expire_time);
        }

        // car_info must not be null, or binding this row throws a NullPointerException.
        messageViewHolder.tvCarModel.setText(inquiryBean.car_info.model_name);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, InquiryBean bean);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The fields cannot be private, because the binding class assigns them directly.
         */
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_car_model)
        TextView tvCarModel;

        public MessageViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through
            // QuoteMessageAdapter$MessageViewHolder_ViewBinding before the listener is attached.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, the tap does nothing; otherwise NO_POSITION is filtered out
            // the same way as in InquiryModelAdapter, and the position is read at tap time.
            if (null != mListener) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }
}
