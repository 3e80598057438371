package com.bellabex.autopart.ui.user.message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.MessageTypeBean;

/**
 * Grid adapter for message categories, each showing an icon, a name and an unread count.
 */
public class MessageModelAdapter extends SimpleBaseAdapter<MessageTypeBean, MessageModelAdapter.ModelViewHolder> {
    private OnItemClickListener mListener;

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_inquiry_model, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {
        holder.updateUi(mData.get(position));
    }

    class ModelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView modelIv;
        TextView modelTv, tvNum;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            modelIv = (ImageView) itemView.findViewById(R.id.model_iv);
            modelTv = itemView.findViewById(R.id.model_tv);
            tvNum = itemView.findViewById(R.id.tv_num);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Position can be NO_POSITION (-1) during a layout change; such a click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (mListener != null) {
                mListener.onItemClick(position, mData.get(position));
            }
        }

        public void updateUi(MessageTypeBean bean) {
            Glide.with(modelIv.getContext()).load(bean.img_url).into(modelIv);
            modelTv.setText(bean.msg_name);
            // Views are recycled, so visibility is set on both branches; a zero count hides the
            // badge but its text is still updated.
            tvNum.setVisibility(bean.num == 0 ? View.GONE : View.VISIBLE);
            tvNum.setText(String.valueOf(bean.num));
        }
    }

    /**
     * A null listener turns clicks into no-ops, since onClick checks for it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, MessageTypeBean bean);
    }
}
