/*
 * Renders the brand list built by BrandFragment as a grid with three kinds of row: letter headers,
 * hot brands and other brands, each inflated from its own layout. The view type comes from each
 * entity: itemType 1 is a header, and otherwise is_hot 1 picks the hot layout. Header rows are
 * reported as pinned through isPinnedPosition. A click on a brand row passes the current list and
 * adapter position to the listener set with setOnBrandItemClickListener.
 */
package com.bellabex.autopart.ui.vin.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.CarsBrandEntity;

import java.util.List;

public class BrandGridAdapter extends PinnedHeaderAdapter<RecyclerView.ViewHolder> {
    // 内容的ViewType
    public static final int VIEW_TYPE_ITEM_CONTENT = 0;
    // 字母的ViewType
    public static final int VIEW_TYPE_ITEM_TITLE = 1;
    public static final int VIEW_TYPE_ITEM_CONTENT1 = 2;
    private List<CarsBrandEntity> mBrands;
    private OnBrandItemClickListener mListener;

    public List<CarsBrandEntity> getBrands() {
        return mBrands;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and notifyDataSetChanged redraws every
     * row.
     */
    public void setBrands(List<CarsBrandEntity> brands) {
        mBrands = brands;
        notifyDataSetChanged();
    }

    @Override
    public boolean isPinnedPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_ITEM_TITLE;
    }

    @Override
    public int getItemViewType(int position) {
        // Indexes mBrands directly, so it may only be called for positions below getItemCount,
        // which is 0 for a null list.
        if (mBrands.get(position).itemType == 1) {
            return VIEW_TYPE_ITEM_TITLE;
        } else {
            if (mBrands.get(position).is_hot == 1) {
                return VIEW_TYPE_ITEM_CONTENT;
            } else {
                return VIEW_TYPE_ITEM_CONTENT1;
            }
        }

    }

    @Override
    public int getItemCount() {
        return mBrands == null ? 0 : mBrands.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM_TITLE) {
            View itemTitle = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_title, parent, false);
            return new TitleHolder(itemTitle);
        } else {
            View itemContent;
            if (viewType == VIEW_TYPE_ITEM_CONTENT) {
                itemContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_brand, parent, false);
            } else {
                itemContent = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_brand1, parent, false);
            }
            return new ContentViewHolder(itemContent);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarsBrandEntity entity = mBrands.get(position);
        if (getItemViewType(position) == VIEW_TYPE_ITEM_TITLE) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // The acronym "#" is shown with the 热门查询 heading text in place of the symbol.
            if ("#".equals(entity.acronym)) {
                titleHolder.mTextTitle.setText("热门查询");
            } else {
                titleHolder.mTextTitle.setText(entity.acronym);
            }
        } else {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            // Glide loads the logo into the reused image view, replacing what an earlier binding
            // of that view requested.
            Glide.with(holder.itemView.getContext())
                    .load(entity.img)
                    .into(contentHolder.brandLogoView);

            contentHolder.brandView.setText(entity.name);
        }
    }

    public void setOnBrandItemClickListener(OnBrandItemClickListener listener) {
        mListener = listener;
    }

    public interface OnBrandItemClickListener {
        void onBrandItemClick(List<CarsBrandEntity> entities, int position);
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;

        TitleHolder(View itemView) {
            super(itemView);
            mTextTitle = (TextView) itemView.findViewById(R.id.text_title_name);
        }
    }

    /**
     * Non-static so the click handler reads the adapter's mListener and mBrands at click time, and
     * a listener set after the holder was created still gets clicks.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_logo)
        ImageView brandLogoView;
        @BindView(R.id.brand)
        TextView brandView;

        public ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (mListener != null && position != RecyclerView.NO_POSITION) {
                        // Passes the live list and current adapter position; a click while the
                        // position is NO_POSITION during a layout change is ignored.
                        mListener.onBrandItemClick(mBrands, position);
                    }
                }
            });
        }
    }
}
