/*
 * Binds seller contacts (name and phone) into list rows, each with a call icon and an
 * instant-messaging icon. Taps on either icon go through the row holder's single click handler,
 * which looks up the row's contact and passes it to the listener set with setListener. Without a
 * listener, taps do nothing.
 */
package com.bellabex.autopart.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.SellerContactBean;

public class ContactsAdapter extends SimpleBaseAdapter<SellerContactBean, ContactsAdapter.ContactsViewHolder> {
    /**
     * Optional; checked for null on every tap.
     */
    private OnListener mListener;
    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contacts, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {
        // mData comes from SimpleBaseAdapter and is filled by its setData.
        SellerContactBean sellerContactBean = mData.get(position);
        holder.tvName.setText(sellerContactBean.username);
        holder.tvPhone.setText(sellerContactBean.phone);
    }

    /**
     * Non-static inner class so the click handler can reach the adapter's mData and mListener.
     */
    class ContactsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvName;
        TextView tvPhone;

        public ContactsViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            // Both icons share this holder as their click listener; onClick tells them apart by
            // view id.
            itemView.findViewById(R.id.iv_call).setOnClickListener(this);
            itemView.findViewById(R.id.iv_im).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read when the tap happens, not when the row is bound, so it
                // matches the current data after the list changes. It can be NO_POSITION (-1)
                // during a pending layout, and such taps are ignored.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                SellerContactBean sellerContactBean = mData.get(position);
                // Ids other than the two icons fall through without any callback.
                switch (v.getId()) {
                    case R.id.iv_call:
                        mListener.onCall(position, sellerContactBean);
                        break;
                    case R.id.iv_im:
                        mListener.onIm(position, sellerContactBean);
                        break;
                }
            }
        }
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    /**
     * Each callback receives the adapter position and the contact at that position when the tap
     * occurred.
     */
    public interface OnListener {
        /**
         * 电话
         */
        void onCall(int position, SellerContactBean sellerContactBean);

        /**
         * 即时通讯
         */
        void onIm(int position, SellerContactBean sellerContactBean);
    }
}
