/*
 * Holds the footer's remark and time text views, looked up once by id so the adapter's footer bind
 * only sets text.
 */
package com.bellabex.autopart.ui.quote;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;

public class QuoteFootViewHolder extends RecyclerView.ViewHolder {
    public TextView inquiryRemarkTv;
    public TextView inquiryTimeTv;

    public QuoteFootViewHolder(View itemView) {
        super(itemView);
        inquiryRemarkTv = itemView.findViewById(R.id.inquiry_remark_tv);
        inquiryTimeTv = itemView.findViewById(R.id.inquiry_time_tv);
    }
}
