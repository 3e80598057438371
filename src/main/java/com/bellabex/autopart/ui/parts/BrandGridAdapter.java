/*
 * Shows a grid of car brands in which letter-heading rows sit between brand rows, and the headings
 * are marked as pinned for the base adapter. setBrands swaps in the list and refreshes everything.
 * The view type, the holder that gets built and the way a row is filled all follow from each
 * entity's itemType. A tap on a brand row hands the whole list and the tapped position to the
 * registered listener.
 */
package com.bellabex.autopart.ui.parts;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.CarsBrandEntity;

import java.util.List;

/**
 * The holder type is left general because this adapter builds two different holders.
 */
public class BrandGridAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_ITEM_CONTENT = 0;//内容
    public static final int VIEW_TYPE_ITEM_TITLE = 1;//标题

    /**
     * Holds heading and brand rows in display order. It stays null until setBrands is called.
     */
    private List<CarsBrandEntity> mBrands;
    private OnBrandItemClickListener mListener;

    public List<CarsBrandEntity> getBrands() {
        return mBrands;
    }

    /**
     * Keeps the list it is given instead of copying it and redraws all rows, so later changes to
     * that list show up on the next bind.
     */
    public void setBrands(List<CarsBrandEntity> brands) {
        this.mBrands = brands;
        notifyDataSetChanged();
    }

    /**
     * Only heading rows are pinned, so a position is pinned exactly when its entity has itemType
     * 1.
     */
    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM_TITLE;
    }

    @Override
    public int getItemViewType(int position) {
        // This is never called while mBrands is null, because getItemCount then reports no rows.
        return (mBrands.get(position).itemType == 1) ? VIEW_TYPE_ITEM_TITLE : VIEW_TYPE_ITEM_CONTENT;
    }

    @Override
    public int getItemCount() {
        return mBrands == null ? 0 : mBrands.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Headings and brands use separate layouts, so the view type chosen here must match the
        // cast done in onBindViewHolder.
        if (viewType == VIEW_TYPE_ITEM_TITLE) {
            return new TitleHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_grid_title, parent, false));
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_brand, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CarsBrandEntity brandEntity = mBrands.get(position);
        if (getItemViewType(position) == VIEW_TYPE_ITEM_TITLE) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // A "#" acronym marks the hot-brand section. It gets a fixed label and icon, while any
            // other acronym is shown as its own letter with the icon cleared. The icon has to be
            // cleared because holders are reused between sections.
            if ("#".equals(brandEntity.acronym)) {
                titleHolder.mTextTitle.setText("热门查询");
                titleHolder.mTextTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_remen, 0, 0, 0);
            } else {
                titleHolder.mTextTitle.setText(brandEntity.acronym);
                titleHolder.mTextTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        } else {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // The logo is loaded from fullimg into the reused ImageView, and each bind points it
            // at the current row's image.
            Glide.with(holder.itemView.getContext()).load(brandEntity.fullimg).into(contentHolder.brandLogoView);
            contentHolder.brandView.setText(brandEntity.name);
        }
    }

    /**
     * This holder is static because it only needs its own view, which it finds by id without
     * Butter Knife.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;

        TitleHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.text_title_name);
        }
    }

    /**
     * This holder is an inner class because its click handler reads the adapter's current listener
     * and list when the tap happens.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_logo)
        ImageView brandLogoView;
        @BindView(R.id.brand)
        TextView brandView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            // Fills brandLogoView and brandView through the row's binding class. This must happen
            // before any bind.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        // Passes the whole list and the live adapter position, so title rows count
                        // in the index. A row being removed (NO_POSITION) is not reported.
                        mListener.onBrandItemClick(mBrands, position);
                    }
                }
            });
        }
    }


    /**
     * Taps that arrive before a listener is set are ignored.
     */
    public void setOnBrandItemClickListener(OnBrandItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnBrandItemClickListener {
        void onBrandItemClick(List<CarsBrandEntity> list, int position);
    }
}
