/*
 * Lists bank categories by name, lets a text query narrow the list, and marks one chosen row with
 * a check icon. mData keeps the full list and mFilterData holds what is shown; setData points both
 * at the same list. Filtering builds a new visible list in which each match is a clone with the
 * matched text colored, so the originals in mData stay plain. A row tap reports the bean to the
 * listener, then records it as selected and redraws every row.
 */
package com.bellabex.autopart.ui.dialog;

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
import com.bellabex.autopart.model.bean.BankCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedBankNameAdapter extends RecyclerView.Adapter<SelectedBankNameAdapter.QualityViewHolder> implements Filterable {

    /**
     * Selection is compared by id rather than by reference, because the visible beans may be
     * highlighted clones of the stored ones.
     */
    private BankCategoryBean mSelectedBean;
    private List<BankCategoryBean> mData;
    private List<BankCategoryBean> mFilterData;
    private SelectedBankNameDialogFragment.OnListener mListener;

    public SelectedBankNameAdapter(SelectedBankNameDialogFragment.OnListener listener) {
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
        // Positions index the filtered list, not mData.
        BankCategoryBean bean = mFilterData.get(position);
        holder.tvName.setText(bean.s);
        holder.tvName.setSelected(mSelectedBean != null && TextUtils.equals(bean.id, mSelectedBean.id));
        if (mSelectedBean != null && TextUtils.equals(bean.id, mSelectedBean.id)) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_duihao, 0);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, before setData is called, shows no rows.
        return mFilterData == null ? 0 : mFilterData.size();
    }

    public void setData(List<BankCategoryBean> data) {
        mData = data;
        mFilterData = data;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<BankCategoryBean> filtered;
                if (TextUtils.isEmpty(charSequence)) {
                    // An empty query restores the original, unhighlighted beans.
                    filtered = mData;
                } else {
                    List<BankCategoryBean> searchData = new ArrayList<>();
                    for (BankCategoryBean data : mData) {
                        // Matching is a case-sensitive substring test, and only the first
                        // occurrence is colored. Example: for name "City Bank" and query "Bank",
                        // indexOf gives 5, so the span covers 5 to 9.
                        if (data.s.toString().contains(charSequence)) {
                            SpannableString ss = new SpannableString(data.s);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#D0121B"));
                            int index = data.s.toString().indexOf(charSequence.toString());
                            ss.setSpan(span, index, index + charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            try {
                                // The clone carries the span so the bean in mData keeps plain text
                                // and spans do not build up across searches. If cloning throws,
                                // the original bean is added without a highlight.
                                data = data.clone();
                                data.s = ss;
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            searchData.add(data);
                        }
                    }
                    filtered = searchData;
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Swaps the visible list and redraws everything, so positions refer to the new
                // list from here on.
                mFilterData = (List<BankCategoryBean>) results.values;
                notifyDataSetChanged();
            }
        };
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
            int position = getAdapterPosition();
            // A tap during a pending data change has no position and is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The listener hears of the pick before mSelectedBean changes, and the full redraw
            // then moves the check icon to the new row.
            BankCategoryBean bean = mFilterData.get(position);
            if (mListener != null) {
                mListener.onPick(bean);
            }
            mSelectedBean = bean;
            notifyDataSetChanged();
        }
    }
}
