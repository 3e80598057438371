/*
 * Shows BrandModelDataBean entries, filters them by a search string and tracks one picked entry.
 * setData sets both the full list and the shown list. The Filter replaces the shown list with the
 * matches, with the matched text coloured. Binding, counting and clicks all read the shown list.
 * The picked entry is matched by series_id, so the check mark lands on the right row even when the
 * shown list holds other instances. A tap always selects and reports the tapped entry to the
 * listener.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.BrandModelDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车系 adapter
 */
public class SelectedCarSeriesAdapter extends RecyclerView.Adapter<SelectedCarSeriesAdapter.QualityViewHolder> implements Filterable {
    /**
     * Optional. When it is null, taps still update the pick.
     */
    private SelectedCarSeriesDialogFragment.OnListener mListener;
    /**
     * Null until the first tap; this adapter never clears it.
     */
    private BrandModelDataBean mSelectedBean;
    private List<BrandModelDataBean> mData;
    /**
     * The same reference as mData after setData or an empty search; otherwise a new list of
     * matches.
     */
    private List<BrandModelDataBean> mFilterData;

    public SelectedCarSeriesAdapter(SelectedCarSeriesDialogFragment.OnListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
        return new QualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder holder, int position) {
        BrandModelDataBean bean = mFilterData.get(position);
        holder.tvName.setText(bean.s);
        // The selected flag and the icon_duihao drawable follow the same series_id match. The else
        // branch removes a drawable that a recycled view may still carry.
        holder.tvName.setSelected(mSelectedBean != null && TextUtils.equals(bean.series_id, mSelectedBean.series_id));
        if (mSelectedBean != null && TextUtils.equals(bean.series_id, mSelectedBean.series_id))
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_duihao, 0);
        else holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setData supplies a list.
        return mFilterData == null ? 0 : mFilterData.size();
    }

    public void setData(List<BrandModelDataBean> list) {
        mData = list;
        mFilterData = list;
        notifyDataSetChanged();
    }

    class QualityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        public QualityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION can occur while a layout update is pending, and get(-1) would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            BrandModelDataBean bean = mFilterData.get(position);
            if (mListener != null) {
                // The listener runs before mSelectedBean changes, so during the callback the
                // adapter still holds the previous pick.
                mListener.onPick(bean);
            }
            mSelectedBean = bean;
            // Rebinds every row so the old mark clears and the new one shows.
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<BrandModelDataBean> filtered;
                // Null or empty text returns mData itself, so the full list comes back.
                if (TextUtils.isEmpty(constraint)) {
                    filtered = mData;
                } else {
                    List<BrandModelDataBean> newList = new ArrayList<>();
                    for (BrandModelDataBean bean : mData) {
                        // Case-sensitive substring test on the string form of s, checked against
                        // every entry of mData on the filter's worker thread.
                        if (bean.s.toString().contains(constraint)) {
                            SpannableString ss = new SpannableString(bean.s);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#D0121B"));
                            // Only the first match is coloured. For s "ABCBC" and "BC", the index
                            // is 1, so characters 1 and 2 are coloured and the later "BC" is not.
                            int position = bean.s.toString().indexOf(constraint.toString());
                            ss.setSpan(span, position, position + constraint.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            try {
                                // On CloneNotSupportedException, the bean from mData is added
                                // without colour.
                                BrandModelDataBean modelDataBean = bean.clone();
                                modelDataBean.s = ss;
                                bean = modelDataBean;
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            newList.add(bean);
                        }
                    }
                    filtered = newList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. The cast holds because performFiltering always stores a
                // List in values.
                mFilterData = (List<BrandModelDataBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
