/*
 * Shows a brand's model list as titled sections in a RecyclerView, one section per BrandModelBean
 * with a header from its title and one row per entry in its data list, and no footers. Counting
 * and binding go through SectionedRecyclerViewAdapter, whose inherited sectionForPosition and
 * positionWithinSection tables turn a flat adapter position into a section and an index inside it.
 * setData replaces the list and refreshes everything. A row click resolves its entry through
 * getContent and passes it to the registered listener.
 */
package com.bellabex.autopart.ui.vin.model;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.BrandModelBean;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.widget.SectionedRecyclerViewAdapter;

import java.util.List;

public class SeriesAdapter extends SectionedRecyclerViewAdapter<SeriesAdapter.SeriesTitleViewHolder, SeriesAdapter.SeriesViewHolder, RecyclerView.ViewHolder> {
    /**
     * Null until setData is called; while it is null, the adapter reports zero sections.
     */
    public List<BrandModelBean> mData;

    public void setData(List<BrandModelBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public String getSection(int position) {
        int sectionIndex = sectionForPosition[position];
        int localIndex = positionWithinSection[position];
        return mData.get(sectionIndex).toString();
    }

    /**
     * Looks the position up in the inherited tables. For example, a position whose tables give
     * section 1 and local index 2 returns mData.get(1).data.get(2).
     */
    public BrandModelDataBean getContent(int position) {
        int sectionIndex = sectionForPosition[position];
        int localIndex = positionWithinSection[position];
        return mData.get(sectionIndex).data.get(localIndex);
    }

    @Override
    protected int getSectionCount() {
        return (mData == null) ? 0 : mData.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each section's data list must be non-null, as its size is read directly.
        return mData.get(section).data.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which is why the footer holder factory returns null and its
        // binder is empty.
        return false;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected SeriesTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_series_title, parent, false);
        return new SeriesTitleViewHolder(view);
    }

    @Override
    protected SeriesViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_series, parent, false);
        return new SeriesViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(SeriesTitleViewHolder holder, int section) {
        holder.mTextTitle.setText(mData.get(section).title);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(SeriesViewHolder holder, int section, int position) {
        holder.tvName.setText(mData.get(section).data.get(position).name);
    }

    class SeriesTitleViewHolder extends RecyclerView.ViewHolder {

        TextView mTextTitle;

        public SeriesTitleViewHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.text_title_name);
        }
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be NO_POSITION while the list is changing; such a click is ignored, as
            // getContent would index the tables with it.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // Clicks are forwarded only once a listener has been set; the position passed on is
            // the flat adapter position, not the index within the section.
            if (mListener != null) {
                mListener.onItemClick(pos, getContent(pos));
            }
        }
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int pos, BrandModelDataBean data);
    }
}
