/*
 * Renders each AddressBean as a row with name, phone, one joined address string and a default tag,
 * and forwards taps to a single OnItemClickListener. Taps on the row and on its edit button share
 * one handler. That handler looks up the bean at the holder's current position and calls
 * onEditClick or onItemClick.
 */
package com.bellabex.autopart.ui.user.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.AddressBean;

public class AddressAdapter extends SimpleBaseAdapter<AddressBean, AddressAdapter.AddressViewHolder> {

    private OnItemClickListener mListener;

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        AddressBean address = mData.get(position);
        holder.tvName.setText(address.name);
        holder.tvPhone.setText(address.mobile);
        // The four parts are joined with no separator; AddressViewModel replaces null parts with
        // "" beforehand, so a null city does not print as the text "null".
        holder.tvAddress.setText(address.province + address.city + address.area + address.address);
        // Only an is_default of exactly 1 shows the tag; any other value hides it.
        holder.tvTag.setVisibility(address.is_default == 1 ? View.VISIBLE : View.GONE);
    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvTag;

        public AddressViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTag = itemView.findViewById(R.id.tv_tag);
            tvAddress = itemView.findViewById(R.id.tv_address);
            itemView.setOnClickListener(this);
            // The row and the edit button share this holder as their listener, and onClick tells
            // them apart by view id.
            itemView.findViewById(R.id.tv_edit).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setListener has been called.
            if (null != mListener) {
                // The position is read at tap time, so it stays correct after items move;
                // NO_POSITION means the row is being removed or is not yet laid out, and the tap
                // is dropped.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                AddressBean address = mData.get(position);
                if (v.getId() == R.id.tv_edit) {
                    mListener.onEditClick(position, address);
                } else {
                    mListener.onItemClick(position, address);
                }
            }
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, AddressBean address);

        void onEditClick(int position, AddressBean address);
    }
}
