/*
 * Holds one row of an OE number or reference substitute part, with views looked up once by id for
 * an adapter to fill. The copy icon is the only clickable view, and tapping it copies the row's
 * part number to the clipboard and shows a confirmation toast.
 */
package com.bellabex.autopart.maintenance.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;

/**
 * OE号与参考替代件
 */

public class PartReplacementViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView brandTv;
    public TextView partNumTv;
    public TextView partNameTv;
    public TextView countTv;//定额
    public TextView modelTypeTv;
    public TextView priceTv;

    public PartReplacementViewHolder(View itemView) {
        super(itemView);
        brandTv = itemView.findViewById(R.id.brand_tv);
        partNumTv = itemView.findViewById(R.id.part_num_tv);
        partNameTv = itemView.findViewById(R.id.part_name_tv);
        countTv = itemView.findViewById(R.id.count_tv);
        modelTypeTv = itemView.findViewById(R.id.model_type_tv);
        priceTv = itemView.findViewById(R.id.price_tv);
        View copyIV = itemView.findViewById(R.id.copy_iv);
        copyIV.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Copies whatever the part number view currently shows, so it follows the last bind;
        // surrounding spaces are trimmed, e.g. " 123 " becomes "123".
        if (v.getId() == R.id.copy_iv) {
            String partNum = partNumTv.getText().toString().trim();
            CopyUtil.copyText(partNum);
            ToastUtil.showToast("复制成功");
        }
    }
}
