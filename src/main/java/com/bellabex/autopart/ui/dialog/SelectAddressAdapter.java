/*
 * Lists the entries of one address level and marks the row whose code matches the stored selected
 * code with the selected state and a check drawable. setData supplies the entries together with a
 * type string, which is only echoed back through the listener. A click reports position, type and
 * bean, then stores that bean's code and redraws every row.
 */
package com.bellabex.autopart.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.AddressChooseBean;

import java.util.List;

public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.AddressViewHolder> {
    /**
     * Null until setData runs, so the list shows no rows before that.
     */
    private List<AddressChooseBean.ListBean> mData;
    /**
     * Starts null and is kept across setData calls, so a new list is marked against the last
     * clicked code.
     */
    private String mSelectedCode;
    private OnItemClickListener mListener;
    private String type;

    public SelectAddressAdapter(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        AddressChooseBean.ListBean bean = mData.get(position);
        holder.tvName.setText(bean.name);
        // The selected state and the drawable are both reset on every bind because holders are
        // recycled; otherwise a reused row would keep an old check mark.
        holder.tvName.setSelected(TextUtils.equals(bean.code, mSelectedCode));
        if (TextUtils.equals(bean.code, mSelectedCode)) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_duihao, 0);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION appears while the row is being removed or a layout is pending; returning
            // avoids indexing mData with -1.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            AddressChooseBean.ListBean bean = mData.get(position);
            if (mListener != null) {
                // The listener runs before mSelectedCode changes, so if it calls setData, the
                // clicked code is still stored afterwards and marks any row with the same code in
                // the new list.
                mListener.onItemClick(position, type, bean);
            }
            mSelectedCode = bean.code;
            // A full refresh is used because the row that lost its mark is not tracked.
            notifyDataSetChanged();
        }
    }

    public void setData(String type, List<AddressChooseBean.ListBean> data) {
        this.type = type;
        this.mData = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String type, AddressChooseBean.ListBean data);
    }
}
