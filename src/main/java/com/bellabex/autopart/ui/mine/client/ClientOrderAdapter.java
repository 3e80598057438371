/*
 * Shows MyClientOrderBean rows from the inherited mData, each with a name, status and creation
 * time, using the item_client_order layout. Each row is its own click listener. A tap is
 * forwarded, with the row's adapter position and the bean at it, to the one OnItemClickListener
 * set on the adapter. With no listener set, taps do nothing. Both client fragments use this
 * adapter.
 */
package com.bellabex.autopart.ui.mine.client;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.MyClientOrderBean;

public class ClientOrderAdapter extends SimpleBaseAdapter<MyClientOrderBean, ClientOrderAdapter.ClientViewHolder> {
    private OnItemClickListener mListener;

    @NonNull
    @Override
    public ClientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row take its layout params from
        // the RecyclerView, which adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_client_order, parent, false);
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClientViewHolder holder, int position) {
        // The bean is read from mData by position, so mData must hold at least position + 1 items.
        holder.updateUi(mData.get(position));
    }

    /**
     * Setting a new listener replaces the old one; passing null turns row taps off.
     */
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, MyClientOrderBean bean);
    }

    class ClientViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameTv;
        TextView statusTv;
        TextView timeTv;

        public ClientViewHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.name_tv);
            statusTv = itemView.findViewById(R.id.status_tv);
            timeTv = itemView.findViewById(R.id.time_tv);
            itemView.setOnClickListener(this);
        }

        public void updateUi(MyClientOrderBean bean) {
            nameTv.setText(bean.name);
            statusTv.setText(bean.status);
            timeTv.setText(bean.create_time);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout change is pending, and
            // such taps are ignored.
            int position = getAdapterPosition();
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                // mData is read at tap time, so the bean matches the row's current position even
                // after the data has changed.
                mListener.onItemClick(position, mData.get(position));
            }
        }
    }
}
