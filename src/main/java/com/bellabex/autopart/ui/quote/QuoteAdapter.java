/*
 * Shows each quote as one section of a sectioned RecyclerView: a header with a select-all check
 * and a call button, one row per quoted part, and a footer with the quote's remark and time.
 * setData replaces or appends quotes by page, and every bind reads straight from that list. Header
 * and row taps arrive as flat adapter positions. They are mapped back to a quote or part through
 * the base class's position tables, flip the shared selection flags, redraw, and then notify the
 * listener so the screen can recount totals.
 */
package com.bellabex.autopart.ui.quote;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.QuoteBean;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuoteAdapter extends SectionedRecyclerViewAdapter<QuoteTitleViewHolder, QuoteViewHolder, QuoteFootViewHolder> {

    /**
     * Quotes in display order: section i is mData.get(i), and its rows are that quote's partname
     * entries.
     */
    private List<QuoteBean> mData = new ArrayList<>();
    private OnSelectedChangeListener mListener;

    public List<QuoteBean> getData() {
        return mData;
    }

    /**
     * Page 1 replaces the whole list, so a refresh drops the older pages. A later page is appended
     * only when it has items: page 3 with two quotes adds two sections, while an empty page 3
     * leaves the list as it is but still redraws.
     */
    public void setData(List<QuoteBean> data, int page) {
        if (page == 1) {
            mData = data;
        } else if (null != data && !data.isEmpty()) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        // The list starts empty, so nothing else is asked before the first page lands.
        return null == mData ? 0 : mData.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // Every quote gets a footer, so a section runs header, part rows, footer.
        return true;
    }

    @Override
    protected int getItemCountForSection(int section) {
        return mData.get(section).partname.size();
    }

    @Override
    protected QuoteTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_title, parent, false);
        QuoteTitleViewHolder holder = new QuoteTitleViewHolder(v);
        holder.setOnCheckedListener(new QuoteTitleViewHolder.OnCheckedListener() {
            @Override
            public void onItemClick(int position) {
                // Header check: flip the quote's select-all flag, then force every part to the new
                // value. A partly selected quote whose flag is false becomes fully selected on the
                // first tap and fully cleared on the next.
                QuoteBean selected = getSection(position);
                selected.isSelectedAll = !selected.isSelectedAll;
                for (QuoteBean.QuotePartBean partname : selected.partname) {
                    partname.isSelectedPart = selected.isSelectedAll;
                }
                // Full redraw because the header and all its rows change; the listener runs
                // afterwards so totals see the new flags.
                notifyDataSetChanged();
                if (null != mListener) {
                    mListener.onSelectedChange();
                }
            }

            @Override
            public void onCallClick(int position) {
                QuoteBean call = getSection(position);
                if (null != mListener) {
                    mListener.onCall(call);
                }
            }
        });
        return holder;
    }

    /**
     * Maps a flat adapter position to its quote through the base class's sectionForPosition table;
     * both click handlers rely on it.
     */
    public QuoteBean getSection(int position) {
        int sectionIndex = sectionForPosition[position];
        int rowIndex = positionWithinSection[position];
        return mData.get(sectionIndex);
    }

    @Override
    protected QuoteFootViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_foot, parent, false);
        return new QuoteFootViewHolder(v);
    }

    @Override
    protected QuoteViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_list, parent, false);
        QuoteViewHolder holder = new QuoteViewHolder(v);
        holder.setOnCheckedListener(new QuoteViewHolder.OnCheckedListener() {
            @Override
            public void onItemClick(int position) {
                // Row check: flip this part, then set the quote's select-all flag to true only
                // when every part is selected. With three parts and two selected the flag stays
                // false; ticking the third makes it true.
                getContent(position).isSelectedPart = !getContent(position).isSelectedPart;
                boolean selectedAll = true;
                List<QuoteBean.QuotePartBean> partActual = getSection(position).partname;
                for (int i = 0, size = partActual.size(); i < size; i++) {
                    if (!partActual.get(i).isSelectedPart) {
                        selectedAll = false;
                        break;
                    }
                }
                getSection(position).isSelectedAll = selectedAll;
                // Redraw so the header check shows the recomputed flag, then let the listener
                // recount.
                notifyDataSetChanged();
                if (null != mListener) {
                    mListener.onSelectedChange();
                }
            }
        });
        return holder;
    }

    /**
     * Resolves a position to its part through the base class tables for section and row within
     * section; only the row click handler calls it, with item positions.
     */
    public QuoteBean.QuotePartBean getContent(int position) {
        int sectionIndex = sectionForPosition[position];
        int rowIndex = positionWithinSection[position];
        return mData.get(sectionIndex).partname.get(rowIndex);
    }


    @Override
    protected void onBindSectionHeaderViewHolder(QuoteTitleViewHolder holder, int section) {
        QuoteBean quoteBean = mData.get(section);
        holder.mCheckIv.setSelected(quoteBean.isSelectedAll);
        // Headers are numbered from 1, so section 0 shows 报价1.
        holder.mTitleTv.setText("报价" + (section + 1));
    }

    @Override
    protected void onBindSectionFooterViewHolder(QuoteFootViewHolder holder, int section) {
        QuoteBean quoteBean = mData.get(section);
        holder.inquiryRemarkTv.setText("报价备注：" + quoteBean.quoteremark);
        holder.inquiryTimeTv.setText("报价时间：" + quoteBean.create_time);
    }

    @Override
    protected void onBindItemViewHolder(QuoteViewHolder holder, int section, int position) {
        QuoteBean quoteBean = mData.get(section);
        QuoteBean.QuotePartBean quotePartBean = quoteBean.partname.get(position);
        holder.partCheckIv.setSelected(quotePartBean.isSelectedPart);
        int main = quotePartBean.main;
        // Holders are recycled, so the margin is set in both branches. Only parts whose main is 1
        // get a 1dp gap above and show their name; the others sit flush with the name hidden.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (main == 1) {
            params.topMargin = UiUtil.dip2px(1);
        } else {
            params.topMargin = 0;
        }
        holder.itemView.setLayoutParams(params);
        holder.nameTv.setVisibility(main == 1 ? View.VISIBLE : View.GONE);
        // The remark line hides only when remark and valid joined give an empty string; a valid of
        // 3 appends 3天发货 after the remark.
        holder.remarkTv.setVisibility(TextUtils.isEmpty(quotePartBean.remark + quotePartBean.valid) ? View.GONE : View.VISIBLE);
        holder.nameTv.setText(quotePartBean.name);
        holder.typeTv.setText(quotePartBean.parttype);
        String validText = TextUtils.isEmpty(quotePartBean.valid) ? "" : quotePartBean.valid + "天发货";
        holder.remarkTv.setText("备注：" + quotePartBean.remark + " " + validText);
        // Quantity and unit are joined with no space, and the price string is shown unformatted.
        holder.numTv.setText(quotePartBean.num + quotePartBean.unit);
        holder.priceTv.setText("¥ " + quotePartBean.unit_price);
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        mListener = listener;
    }

    /**
     * Implemented by the detail screen: onSelectedChange runs after any check toggle, and onCall
     * runs when a header's call icon is tapped.
     */
    interface OnSelectedChangeListener {
        void onSelectedChange();

        void onCall(QuoteBean quoteBean);
    }
}
