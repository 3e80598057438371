/*
 * Caches the brand, year and type texts and the right-arrow image of one vehicle row, looked up by
 * id once so an adapter can bind them through public fields.
 */
package com.bellabex.autopart.maintenance.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellabex.autopart.R;

/**
 * 车型信息
 */

public class PartCarViewHolder extends RecyclerView.ViewHolder {

    public TextView carBrandTv;
    public TextView carYearTv;
    public TextView carTypeTv;
    public ImageView arrowRightIv;

    public PartCarViewHolder(View itemView) {
        super(itemView);
        carTypeTv = itemView.findViewById(R.id.car_type_tv);
        carYearTv = itemView.findViewById(R.id.car_year_tv);
        carBrandTv = itemView.findViewById(R.id.car_brand_tv);
        arrowRightIv = itemView.findViewById(R.id.arrow_right_iv);
    }
}
