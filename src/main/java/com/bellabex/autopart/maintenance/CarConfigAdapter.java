/*
 * Adapter that shows a list of title/content pairs, one text pair per row, from the list it is
 * given; a null list yields zero rows.
 */
package com.bellabex.autopart.maintenance;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.TitleContentEntity;

import java.util.List;

public class CarConfigAdapter extends RecyclerView.Adapter<CarConfigAdapter.ConfigViewHolder> {

    private List<TitleContentEntity> mData;

    /**
     * Keeps the caller's list reference, so the caller must call a notify method after changing
     * it.
     */
    public CarConfigAdapter(List<TitleContentEntity> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public ConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_config, parent, false);
        return new ConfigViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfigViewHolder holder, int position) {
        // Positions come from getItemCount, so the list must not shrink without the adapter being
        // notified.
        TitleContentEntity entity = mData.get(position);
        holder.titleTv.setText(entity.title);
        holder.contentTv.setText(entity.content);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ConfigViewHolder extends RecyclerView.ViewHolder {

        TextView titleTv, contentTv;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
        }
    }
}
