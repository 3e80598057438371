/*
 * Lists part rows from the current list and, when the inquiry has more than six parts in total,
 * adds one extra bottom row after them. getItemCount and getItemViewType together place that row
 * at index list.size(). Its label compares the shown list with totalSize to tell whether every
 * part is on screen. setList swaps the shown list and redraws, while totalSize stays as given to
 * the constructor.
 */
package com.bellabex.autopart.ui.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.callback.RecycleViewBottomCallback;
import com.bellabex.autopart.model.bean.InquiryDetailBean;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The parts of an inquiry on its detail screen. With more than 6 parts a last row toggles between
 * the shown half and all parts through the callback's onBottomClick.
 */
public class InquiryDetailContentRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_BOTTOM = 1;

    private WeakReference<Context> weakReference;
    private List<InquiryDetailBean.PartListBean> list;
    /**
     * Full part count of the inquiry, independent of how many parts list currently holds. It alone
     * decides whether the bottom row exists, and together with list.size() which label that row
     * shows.
     */
    private int totalSize;
    private RecycleViewBottomCallback callback;

    public InquiryDetailContentRecyclerAdapter(Context context, List<InquiryDetailBean.PartListBean> list, int totalSize, RecycleViewBottomCallback callback) {
        weakReference = new WeakReference<>(context);
        this.list = list;
        this.totalSize = totalSize;
        this.callback = callback;
    }

    public void setList(List<InquiryDetailBean.PartListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Index list.size() is one past the last part, so it is only reached when getItemCount
        // added the bottom row. With six or fewer parts in total, the highest position is
        // list.size() - 1.
        return position == list.size() ? TYPE_BOTTOM : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_BOTTOM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_detail_bottom, parent, false);
            return new BottomViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inquiry_detail_content, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomHolder = (BottomViewHolder) holder;
            // Example with totalSize 10: a list of 10 shows the collapse label, and a list of 5
            // shows the view-all label.
            bottomHolder.tvMore.setText(list.size() == totalSize ? "收起" : "查看全部");
            // The click listener is set again on every bind, so a recycled holder reports the
            // position it was last bound to.
            bottomHolder.tvMore.setOnClickListener(v -> callback.onBottomClick(position));
            return;
        }
        MyViewHolder myHolder = (MyViewHolder) holder;
        InquiryDetailBean.PartListBean bean = list.get(position);
        // Numbers parts from 1 in display order. position + 1 is evaluated as an int before the
        // string joins, so position 0 gives "1." before the name.
        myHolder.tvName.setText(position + 1 + "." + bean.getName());
        myHolder.tvPid.setText(bean.getPid());
        myHolder.tvRemark.setText(bean.getPart_remark());
        myHolder.itemView.setOnClickListener(v -> callback.onClickPosition(position));
    }

    @Override
    public int getItemCount() {
        // With totalSize 6 or less there is no bottom row, even when list holds fewer parts than
        // totalSize.
        return totalSize > 6 ? list.size() + 1 : list.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPid;
        TextView tvRemark;

        MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_part_name);
            tvPid = itemView.findViewById(R.id.tv_pid);
            tvRemark = itemView.findViewById(R.id.tv_remark);
        }
    }

    static class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView tvMore;

        BottomViewHolder(View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_more);
        }
    }
}
