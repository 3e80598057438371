/*
 * Single-choice list of strings that can be narrowed by a Filter. mData holds the full list and
 * mFilterData the rows on screen; setData points both at the same list. Filtering keeps the items
 * that contain the constraint and wraps each one in a SpannableString whose first match is
 * colored. A row is marked when its text equals the stored pick. A click sends the plain text to
 * OnInvoiceListener, stores it and redraws.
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

import java.util.ArrayList;
import java.util.List;

public class SelectInvoiceAdapter extends RecyclerView.Adapter<SelectInvoiceAdapter.QualityViewHolder> implements Filterable {
    /**
     * Initial value comes from the constructor; after that it holds the plain text of the last
     * clicked row.
     */
    private CharSequence mSelectedBean;
    private SelectInvoiceDialogFragment.OnInvoiceListener mListener;
    private List<? extends CharSequence> mData;
    /**
     * Same list object as mData until a filter publishes a narrowed list.
     */
    private List<? extends CharSequence> mFilterData;

    public SelectInvoiceAdapter(String selected, SelectInvoiceDialogFragment.OnInvoiceListener listener) {
        mSelectedBean = selected;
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
        CharSequence pick = mFilterData.get(position);
        holder.tvName.setText(pick);
        // TextUtils.equals compares two CharSequences by length and characters, so a highlighted
        // SpannableString still matches the plain picked string.
        holder.tvName.setSelected(TextUtils.equals(pick, mSelectedBean));
        if (TextUtils.equals(pick, mSelectedBean)) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_duihao, 0);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mFilterData == null ? 0 : mFilterData.size();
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
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // toString drops the highlight spans, so the listener and mSelectedBean get plain
            // text.
            String pick = mFilterData.get(position).toString();
            if (mListener != null) {
                mListener.onPickInvoice(pick);
            }
            mSelectedBean = pick;
            notifyDataSetChanged();
        }
    }

    /**
     * The caller's list is stored without copying, so later changes to it show up here.
     */
    public void setData(List<String> data) {
        this.mData = data;
        this.mFilterData = data;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<? extends CharSequence> filtered;
                // A null or empty constraint restores the full list.
                if (TextUtils.isEmpty(constraint)) {
                    filtered = mData;
                } else {
                    List<CharSequence> result = new ArrayList<>();
                    for (CharSequence data : mData) {
                        // contains is case-sensitive, and only the first occurrence is
                        // highlighted: for "ABCD" with constraint "BC", start is 1 and end is 3,
                        // coloring "BC".
                        if (data.toString().contains(constraint)) {
                            SpannableString spannableString = new SpannableString(data);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D0121B"));
                            int start = data.toString().indexOf(constraint.toString());
                            int end = start + constraint.length();
                            spannableString.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            result.add(spannableString);
                        }
                    }
                    filtered = result;
                }
                // Only values is filled in; publishResults reads nothing else.
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Sets the result on the UI thread before the refresh.
                mFilterData = (List<? extends CharSequence>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
