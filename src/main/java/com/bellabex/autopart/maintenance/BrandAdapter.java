/*
 * Grid adapter for supplier brands, showing at most 50 entries, each with a Glide-loaded logo and
 * a name. Tapping an item stores it as the selected position, notifies the listener with its
 * position and rebinds every row, so only that row shows the selected state.
 */
package com.bellabex.autopart.maintenance;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.maintenance.BrandScreenEntity;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder> {

    /**
     * Starts at 0, so the first item appears selected before any click.
     */
    private int mSelectedPosition;
    private List<BrandScreenEntity.SuppliersBean> mSuppliers;
    /**
     * Typed as ManufacturerAdapter's listener interface, so callers pass that type.
     */
    private ManufacturerAdapter.OnItemClickListener mListener;

    public BrandAdapter(List<BrandScreenEntity.SuppliersBean> suppliers) {
        // subList returns a view of the first 50 suppliers, so positions 0 to 49 match indexes in
        // the caller's list.
        if (suppliers != null && suppliers.size() > 50) {
            suppliers = suppliers.subList(0, 50);
        }
        this.mSuppliers = suppliers;
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_part_screen_supplier, parent, false);
        return new BrandViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BrandViewHolder holder, int position) {
        BrandScreenEntity.SuppliersBean bean = mSuppliers.get(position);
        // Selection is drawn through the view's selected state, which the item layout's drawables
        // can react to.
        holder.itemView.setSelected(mSelectedPosition == position);
        Glide.with(holder.logoIv.getContext()).load(bean.supplier_url).placeholder(R.drawable.icon_part_default).into(holder.logoIv);
        holder.nameTv.setText(bean.supplier);
    }

    @Override
    public int getItemCount() {
        return mSuppliers == null ? 0 : mSuppliers.size();
    }

    public void setOnItemClickListener(ManufacturerAdapter.OnItemClickListener listener) {
        this.mListener = listener;
    }

    class BrandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView logoIv;
        TextView nameTv;

        public BrandViewHolder(View itemView) {
            super(itemView);
            logoIv = itemView.findViewById(R.id.logo_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; such a click
            // is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onItemClick(position);
            }
            // A full rebind is needed so that the previously selected row also loses its selected
            // state.
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
