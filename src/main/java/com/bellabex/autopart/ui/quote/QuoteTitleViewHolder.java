/*
 * Header row holder: keeps the check, title and call views, and forwards taps on the check and
 * call icons to one listener as adapter positions.
 */
package com.bellabex.autopart.ui.quote;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.autopart.R;

public class QuoteTitleViewHolder extends RecyclerView.ViewHolder {
    ImageView mCheckIv;
    TextView mTitleTv;
    ImageView mCallIv;
    private OnCheckedListener mListener;

    public QuoteTitleViewHolder(View itemView) {
        super(itemView);
        mCheckIv = itemView.findViewById(R.id.check_iv);
        mTitleTv = itemView.findViewById(R.id.title_tv);
        mCallIv = itemView.findViewById(R.id.call_iv);
        mCheckIv.setOnClickListener(v -> {
            // The position is read at tap time. Taps while the holder has no adapter position, or
            // before a listener is set, are ignored.
            int adapterPosition = getAdapterPosition();
            if (null != mListener && adapterPosition != RecyclerView.NO_POSITION) {
                mListener.onItemClick(adapterPosition);
            }
        });
        mCallIv.setOnClickListener(v -> {
            int adapterPosition = getAdapterPosition();
            if (null != mListener && adapterPosition != RecyclerView.NO_POSITION) {
                mListener.onCallClick(adapterPosition);
            }
        });
    }

    /**
     * The adapter sets this right after construction; the click handlers read it on each tap.
     */
    public void setOnCheckedListener(OnCheckedListener listener) {
        mListener = listener;
    }

    public interface OnCheckedListener {
        void onItemClick(int position);

        void onCallClick(int position);
    }
}
