/*
 * Shows InsuranceBean items in a RecyclerView, lets the user pick one and narrows the list by a
 * search string. setData stores one list as both the full source mData and the shown list
 * mFilterData. The Filter from getFilter replaces only mFilterData, so binding, counting and click
 * lookups all index into the shown list. A row is marked when its code equals the code of
 * mSelectedBean, a match by value rather than by instance. Each tap reports the new pick, or null
 * after a second tap on the same instance, to the listener and rebinds every row.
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
import com.bellabex.autopart.model.bean.InsuranceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保险公司 adapter
 */

public class InsuranceAdapter extends RecyclerView.Adapter<InsuranceAdapter.QualityViewHolder> implements Filterable {
    /**
     * Receives every selection change; when it is null, taps leave mSelectedBean unchanged but
     * still rebind the rows.
     */
    private InsuranceBottomSheetDialog.OnInsuranceListener mListener;
    /**
     * Null means nothing is picked. Binding compares it to rows by code, while the tap toggle
     * compares by instance.
     */
    private InsuranceBean mSelectedBean;
    private List<InsuranceBean> mData;
    /**
     * The list on screen, either the same reference as mData or a list of matches built by the
     * filter.
     */
    private List<InsuranceBean> mFilterData;

    public InsuranceAdapter(InsuranceBottomSheetDialog.OnInsuranceListener listener) {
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
        InsuranceBean bean = mFilterData.get(position);
        holder.tvName.setText(bean.s);
        // The selected flag and the icon_duihao drawable on the right follow the same code match.
        // The else branch clears the drawable because a recycled view may still carry it from
        // another row.
        holder.tvName.setSelected(mSelectedBean != null && TextUtils.equals(bean.code, mSelectedBean.code));
        if (mSelectedBean != null && TextUtils.equals(bean.code, mSelectedBean.code))
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_duihao, 0);
        else holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public int getItemCount() {
        // Stays 0 until setData gives a non-null list.
        return mFilterData == null ? 0 : mFilterData.size();
    }

    /**
     * Also resets any active filter, because both references now point at the given list and later
     * filter passes scan it.
     */
    public void setData(List<InsuranceBean> list) {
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
            // NO_POSITION can occur while a layout update is pending, for example right after
            // notifyDataSetChanged, and get(-1) would throw.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            InsuranceBean bean = mFilterData.get(position);
            if (mListener != null) {
                // Tapping the picked instance again clears the pick, and the listener then
                // receives null.
                if (mSelectedBean == bean) mSelectedBean = null;
                else mSelectedBean = bean;
                mListener.onPickInsurance(mSelectedBean);
            }
            // Rebinds all rows so the old row loses its mark and the new one gains it.
            notifyDataSetChanged();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<InsuranceBean> result;
                // Null or empty text returns mData itself, so the full list is shown again.
                if (TextUtils.isEmpty(constraint)) {
                    result = mData;
                } else {
                    List<InsuranceBean> newList = new ArrayList<>();
                    for (InsuranceBean bean : mData) {
                        // Case-sensitive substring match on the string form of s. Every entry of
                        // mData is scanned on the filter's worker thread.
                        if (bean.s.toString().contains(constraint)) {
                            SpannableString ss = new SpannableString(bean.s);
                            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#D0121B"));
                            // Only the first occurrence is coloured. For s "ABCBC" and "BC",
                            // indexOf gives 1, so the span covers 1 to 3 and the second "BC" stays
                            // plain.
                            int position = bean.s.toString().indexOf(constraint.toString());
                            ss.setSpan(span, position, position + constraint.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            try {
                                // If clone throws, the stack trace is printed and the bean from
                                // mData is added without the coloured text.
                                InsuranceBean insuranceBean = bean.clone();
                                insuranceBean.s = ss;
                                bean = insuranceBean;
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            newList.add(bean);
                        }
                    }
                    result = newList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // mFilterData is only assigned here on the UI thread; this assignment runs
                // before the UI refresh.
                mFilterData = (List<InsuranceBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
