/*
 * Turns a list of RepairBean sections into a sectioned RecyclerView. Each section has a header
 * with its tag, one button per GroupBean in its group, and a fixed grey spacer footer. The
 * superclass maps adapter positions to section and in-section indexes through sectionForPosition
 * and positionWithinSection, and getContent uses the same tables to resolve a tapped button back
 * to its GroupBean. setData replaces the list and refreshes everything. A button click reaches the
 * OnListener with the adapter position and that GroupBean.
 */
package com.bellabex.autopart.ui.maintain;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.RepairBean;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.SectionedRecyclerViewAdapter;

import java.util.List;

public class MaintainAdapter extends SectionedRecyclerViewAdapter<MaintainAdapter.MaintainTitleViewHolder,
        MaintainAdapter.MaintainViewHolder, MaintainAdapter.MaintainFooterViewHolder> {

    /**
     * Null until setData is called; getSectionCount treats null as zero sections.
     */
    private List<RepairBean> mData;
    private OnListener mListener;

    public void setData(List<RepairBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Resolves an adapter position to the RepairBean of its section using the superclass's
     * position tables.
     */
    public RepairBean getSection(int position) {
        int representedSection  = sectionForPosition[position];
        int positionInSection  = positionWithinSection[position];
        return mData.get(representedSection);
    }

    /**
     * Meant for item positions, as called from MaintainViewHolder.onClick; it indexes the
     * section's group with the in-section index.
     */
    public RepairBean.GroupBean getContent(int position) {
        int representedSection  = sectionForPosition[position];
        int positionInSection  = positionWithinSection[position];
        return mData.get(representedSection).group.get(positionInSection);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();

        // Only a grid needs span sizes. With the activity's three-column grid, each header and
        // footer fills a row and items sit three to a row.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            final int spanCount = glm.getSpanCount();

            // headers and footers take the full row
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isSectionHeaderPosition(position) || isSectionFooterPosition(position)) ? spanCount : 1;
                }
            });
        }
    }

    @Override
    protected int getSectionCount() {
        // A null list gives zero sections, so the list is empty before data arrives and after an
        // error.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        // Each GroupBean in the section's group becomes one button cell.
        return mData.get(section).group.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every section ends with the spacer footer, the last one included.
        return true;
    }

    @Override
    protected MaintainTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintain_title, parent, false);
        return new MaintainTitleViewHolder(view);
    }

    @Override
    protected MaintainFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // The footer is a plain full-width view, 10 dp tall once converted by UiUtil.dip2px, used
        // as a grey gap between sections.
        View view = new View(parent.getContext());
        view.setBackgroundResource(R.color.color_F6F6F6);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UiUtil.dip2px(10)));
        return new MaintainFooterViewHolder(view);
    }

    @Override
    protected MaintainViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_maintain, parent, false);
        return new MaintainViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(MaintainTitleViewHolder holder, int section) {
        holder.mTextTitle.setText(mData.get(section).tag);
    }

    /**
     * The footer shows no data, so nothing is bound.
     */
    @Override
    protected void onBindSectionFooterViewHolder(MaintainFooterViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(MaintainViewHolder holder, int section, int position) {
        holder.btnName.setText(mData.get(section).group.get(position).name);
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    public interface OnListener {
        void onItemClick(int position, RepairBean.GroupBean data);
    }

    class MaintainTitleViewHolder extends RecyclerView.ViewHolder {
        TextView mTextTitle;

        public MaintainTitleViewHolder(View itemView) {
            super(itemView);
            mTextTitle = itemView.findViewById(R.id.tv_title_name);
        }
    }

    class MaintainFooterViewHolder extends RecyclerView.ViewHolder {
        public MaintainFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    class MaintainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button btnName;

        public MaintainViewHolder(View itemView) {
            super(itemView);
            btnName = itemView.findViewById(R.id.btn_name);
            btnName.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the item is being removed or the data
            // is mid-refresh; the tap is then ignored rather than looked up.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(position, getContent(position));
            }
        }
    }
}
