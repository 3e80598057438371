/*
 * Holds the views of one brand row in a RecyclerView list. Each view is looked up once by id in
 * the constructor, so an adapter can fill the public fields directly when binding. The supplier
 * title and name are hidden as the holder is built.
 */
package com.bellabex.autopart.maintenance.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.autopart.R;

/**
 * 品牌Holder
 */

public class PartBrandViewHolder extends RecyclerView.ViewHolder {

    public ImageView partPicIv;
    public TextView partNameTv;
    public TextView supplierNameTv;
    public TextView brandNumberTv;
    public TextView modelTv;
    public TextView commentsTv;
    public TextView supplierNameTitleTv;
    public ImageView manufacturersLogoIv;
    public TextView manufacturersNameTv;

    public PartBrandViewHolder(View itemView) {
        super(itemView);
        manufacturersLogoIv = itemView.findViewById(R.id.manufacturers_logo_iv);
        manufacturersNameTv = itemView.findViewById(R.id.manufacturers_name_tv);
        partPicIv = itemView.findViewById(R.id.part_pic_iv);
        partNameTv = itemView.findViewById(R.id.part_name_tv);
        supplierNameTv = itemView.findViewById(R.id.supplier_name_tv);
        brandNumberTv = itemView.findViewById(R.id.brand_number_tv);
        modelTv = itemView.findViewById(R.id.model_tv);
        commentsTv = itemView.findViewById(R.id.comments_tv);
        //隐藏供应商标题及供应商名称
        supplierNameTitleTv = itemView.findViewById(R.id.supplier_name_title_tv);
        // Set at construction, not at bind time, so rows stay hidden across recycling unless an
        // adapter makes them visible again.
        supplierNameTitleTv.setVisibility(View.GONE);
        supplierNameTv.setVisibility(View.GONE);
        supplierNameTv.setVisibility(View.GONE);
    }
}
