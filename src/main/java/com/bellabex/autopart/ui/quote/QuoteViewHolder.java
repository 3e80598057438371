/*
 * Part row holder: keeps the row's check, name, type, remark, quantity and price views, and
 * forwards taps on the check icon as the holder's current adapter position.
 */
package com.bellabex.autopart.ui.quote;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.autopart.R;

public class QuoteViewHolder extends RecyclerView.ViewHolder {
    ImageView partCheckIv;
    TextView nameTv;
    TextView typeTv;
    TextView remarkTv;
    TextView numTv;
    TextView priceTv;
    private OnCheckedListener mListener;

    public QuoteViewHolder(View itemView) {
        super(itemView);
        partCheckIv = itemView.findViewById(R.id.part_check_iv);
        nameTv = itemView.findViewById(R.id.name_tv);
        typeTv = itemView.findViewById(R.id.type_tv);
        remarkTv = itemView.findViewById(R.id.remark_tv);
        numTv = itemView.findViewById(R.id.num_tv);
        priceTv = itemView.findViewById(R.id.price_tv);
        partCheckIv.setOnClickListener(v -> {
            // Read at tap time rather than stored at bind time, so the position stays correct
            // after rows move. Taps at NO_POSITION, or before a listener is set, are dropped.
            int adapterPosition = getAdapterPosition();
            if (null != mListener && adapterPosition != RecyclerView.NO_POSITION) {
                mListener.onItemClick(adapterPosition);
            }
        });
    }

    public void setOnCheckedListener(OnCheckedListener listener) {
        mListener = listener;
    }

    public interface OnCheckedListener {
        void onItemClick(int position);
    }
}
