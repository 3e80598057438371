/*
 * Lists bank branches, narrows them by a typed substring, and remembers the branch the user
 * picked. mData keeps the full list and mFilterData the list on screen. The filter builds a new
 * on-screen list whose matching beans are copies with the match coloured red. Selection is held as
 * a bean and compared by major_key, so a pick stays marked when filtering changes the rows.
 * Picking also reports the bean to the listener at once.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.BankBranchBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedBankBranchAdapter extends RecyclerView.Adapter<SelectedBankBranchAdapter.QualityViewHolder> implements Filterable {
    private List<BankBranchBean> mData;
    /**
     * Starts as the same list as mData and is replaced by each filter result.
     */
    private List<BankBranchBean> mFilterData;

    /**
     * Compared by major_key, so a highlighted copy and its original count as the same branch.
     */
    private BankBranchBean mSelectedBean;
    private OnListener mListener;

    public SelectedBankBranchAdapter(SelectedBankBranchAdapter.OnListener listener) {
        mListener = listener;
    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
        return new QualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QualityViewHolder holder, int position) {
        BankBranchBean bean = mFilterData.get(position);
        // bean.s is a CharSequence, so a highlighted copy shows its coloured span in the row.
        holder.tvName.setText(bean.s);
        holder.tvName.setSelected(mSelectedBean != null && TextUtils.equals(bean.major_key, mSelectedBean.major_key));

        if (mSelectedBean != null && TextUtils.equals(bean.major_key, mSelectedBean.major_key)) {
            // Holders are reused, so the tick is removed explicitly on rows that are not picked.
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_duihao, 0);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mFilterData == null ? 0 : mFilterData.size();
    }

    public void setData(List<BankBranchBean> data) {
        mData = data;
        mFilterData = mData;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<BankBranchBean> filtered;
                // An empty or null query shows the full list again.
                if (TextUtils.isEmpty(constraint)) {
                    filtered = mData;
                } else {
                    List<BankBranchBean> list = new ArrayList<>();
                    for (int i = 0; i < mData.size(); i++) {
                        BankBranchBean bean = mData.get(i);
                        // A plain, case-sensitive substring test, and only the first occurrence is
                        // coloured. For "Road Branch" with query "Br", indexOf gives 5, so the
                        // span covers 5 to 7.
                        if (bean.s.toString().contains(constraint)) {
                            SpannableString spannableString = new SpannableString(bean.s);
                            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#D0121B"));
                            int indexOf = bean.s.toString().indexOf(constraint.toString());
                            spannableString.setSpan(foregroundColorSpan, indexOf, indexOf + constraint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            try {
                                // The span is put on a clone so the beans in mData keep their
                                // plain names. If cloning throws, the original bean is listed
                                // without the highlight.
                                bean = (BankBranchBean) bean.clone();
                                bean.s = spannableString;
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                            list.add(bean);
                        }
                    }
                    filtered = list;
                }

                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The list from performFiltering is assigned here so the adapter's list and
                // its redraw are set together.
                mFilterData = (List<BankBranchBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    class QualityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        public QualityViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The bean comes from the on-screen list, so it may be a highlighted copy rather than
            // the instance in mData.
            BankBranchBean bean = mFilterData.get(position);
            if (mListener != null) {
                mListener.onPick(bean);
            }
            // Stored after the listener is told, then every row redraws so the tick moves to the
            // new pick.
            mSelectedBean = bean;
            notifyDataSetChanged();
        }
    }

    public interface OnListener {
        void onPick(BankBranchBean bean);
    }
}
