package com.bellabex.autopart.ui.user.message;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.MessageBean;

import java.util.Objects;

/**
 * Paged adapter for message rows; the diff callback decides which rows are moved or redrawn when a
 * new list is submitted.
 */
public class MessageSubAdapter extends PagedListAdapter<MessageBean, MessageSubAdapter.SubViewHolder> {

    private OnItemClickListener mListener;

    private static DiffUtil.ItemCallback<MessageBean> mDiffCallback = new DiffUtil.ItemCallback<MessageBean>() {

        @Override
        public boolean areItemsTheSame(@NonNull MessageBean oldItem, @NonNull MessageBean newItem) {
            // Items are matched by msg_id; two null ids count as the same item.
            return TextUtils.equals(oldItem.msg_id, newItem.msg_id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull MessageBean oldItem, @NonNull MessageBean newItem) {
            // Content equality relies on MessageBean.equals; if it is not overridden, only
            // identical instances match and every refresh redraws the row.
            return Objects.equals(oldItem, newItem);
        }
    };

    public MessageSubAdapter() {
        super(mDiffCallback);
    }

    protected MessageSubAdapter(@NonNull DiffUtil.ItemCallback<MessageBean> diffCallback) {
        super(diffCallback);
    }

    protected MessageSubAdapter(@NonNull AsyncDifferConfig<MessageBean> config) {
        super(config);
    }


    @NonNull
    @Override
    public SubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_message, parent, false);

        return new SubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubViewHolder holder, int position) {
        // Placeholders are disabled in the paging config, so getItem returns a loaded bean here.
        MessageBean bean = getItem(position);
        // is_read 0 means unread and shows the red dot; any other value hides it.
        holder.viewRedPoint.setVisibility(bean.is_read == 0 ? View.VISIBLE : View.GONE);
        holder.tvType.setText(bean.title);
        holder.tvTime.setText(bean.create_time);
        holder.tvContent.setText(bean.content);
    }

    class SubViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.view_red_point)
        View viewRedPoint;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public SubViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getItem with NO_POSITION (-1) throws, so clicks during layout changes are ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            MessageBean bean = getItem(position);
            if (mListener != null) {
                mListener.onItemClick(position, bean);
            }
        }
    }


    /**
     * Unlike MessageModelAdapter, the setter here is setListener.
     */
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(int pos, MessageBean bean);

    }
}
