package com.bellabex.autopart.maintenance.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.maintenance.PartDetailAdapter;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;

/**
 * 核心组件
 */

public class PartComponentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView locationTv;
    public TextView partNumTv;
    public TextView partNameTv;
    public TextView modelTypeTv;
    public TextView remarkTv;
    public TextView countTv;
    private PartDetailAdapter.OnPartClickListener mListener;

    /**
     * The copy icon is the only view given a click handler. The other fields are just filled in by
     * the adapter.
     */
    public PartComponentViewHolder(View itemView) {
        super(itemView);
        locationTv = itemView.findViewById(R.id.location_tv);
        partNumTv = itemView.findViewById(R.id.part_num_tv);
        partNameTv = itemView.findViewById(R.id.part_name_tv);
        modelTypeTv = itemView.findViewById(R.id.model_type_tv);
        remarkTv = itemView.findViewById(R.id.remark_tv);
        countTv = itemView.findViewById(R.id.count_tv);

        View copyIV = itemView.findViewById(R.id.copy_iv);
        copyIV.setOnClickListener(this);
    }

    /**
     * Called by the adapter when it creates the holder. A holder that is never given a listener
     * ignores copy taps.
     */
    public void setOnPartClickListener(PartDetailAdapter.OnPartClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The adapter hands its listener to each component row; without one, tapping copy does
        // nothing, not even the clipboard copy or the message.
        if (mListener == null) {
            return;
        }
        if (v.getId() == R.id.copy_iv) {
            // Copies the part number as shown on screen, trimmed, so the copied text follows
            // whatever the adapter bound.
            String partNum = partNumTv.getText().toString().trim();
            CopyUtil.copyText(partNum);
            ToastUtil.showToast("复制成功");
        }
    }
}
