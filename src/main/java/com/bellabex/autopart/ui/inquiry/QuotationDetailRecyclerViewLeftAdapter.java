/*
 * Adapter for the left-hand list on the quotation detail screen. Each row shows a numbered name, a
 * highlight when its bean is selected, an order icon chosen by part status, and a count badge. A
 * row click reports its position to the callback. setSelectPosition marks one bean as selected in
 * the shared list and redraws, so the selection is kept in the beans rather than in the holders.
 */
package com.bellabex.autopart.ui.inquiry;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.callback.RecycleViewItemCallback;
import com.bellabex.autopart.model.bean.QuotationRVLeftBean;

import java.lang.ref.WeakReference;
import java.util.List;

public class QuotationDetailRecyclerViewLeftAdapter extends RecyclerView.Adapter {

    /**
     * The context is held weakly so the adapter does not keep the screen alive, and it is looked
     * up again on each bind to resolve colors.
     */
    private WeakReference<Context> weakReference;
    private List<QuotationRVLeftBean> list;
    /**
     * Index of the last selection. Starting at 9999 means the first setSelectPosition call with
     * any smaller index counts as a change.
     */
    private int position = 9999;
    private RecycleViewItemCallback recycleViewItemCallback;
    /**
     * The default getItemViewType returns 0 for every position, so every row takes the TYPE_ITEM
     * branch.
     */
    final static int TYPE_ITEM = 0;
    final static int TYPE_HEADER = 1;

    public QuotationDetailRecyclerViewLeftAdapter(Context activity, List<QuotationRVLeftBean> list, RecycleViewItemCallback callback) {
        weakReference = new WeakReference<>(activity);
        this.list = list;
        recycleViewItemCallback = callback;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_quatation_left, null);
        // Every view type gets a MyViewHolder, which is the only holder type that onBindViewHolder
        // casts to.
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        Context context = weakReference.get();
        if (type == TYPE_ITEM) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The int addition runs before the string joins, so position 0 with name X shows as
            // "1.X".
            myViewHolder.tvTitle.setText(position + 1 + "." + list.get(position).getName());
            if (list.get(position).isSelected()) {
                myViewHolder.ivVertical.setVisibility(View.VISIBLE);
                myViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_1890FF));
                myViewHolder.constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.color_F6F6F6));

            } else {
                myViewHolder.ivVertical.setVisibility(View.GONE);
                myViewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_666666));
                myViewHolder.constraintLayout.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            }
            // Status 1 shows the order icon, and 0 and 2 hide it. Any other value leaves whatever
            // visibility the recycled holder last had.
            if (list.get(position).getInquiry_part_status() == 2) {
                myViewHolder.ivOrder.setVisibility(View.GONE);
            } else if (list.get(position).getInquiry_part_status() == 1) {
                myViewHolder.ivOrder.setVisibility(View.VISIBLE);
            } else if (list.get(position).getInquiry_part_status() == 0) {
                myViewHolder.ivOrder.setVisibility(View.GONE);
            }
            // A count of 0 hides the badge, 1 to 9 shows the digit, and anything else, including
            // 12 or a negative, shows "9+".
            int number = list.get(position).getNumber();
            if (number == 0) {
                myViewHolder.tvNumber.setVisibility(View.GONE);
            } else if (number > 0 && number <= 9) {
                myViewHolder.tvNumber.setVisibility(View.VISIBLE);
                myViewHolder.tvNumber.setText(String.valueOf(number));
            } else {
                myViewHolder.tvNumber.setVisibility(View.VISIBLE);
                myViewHolder.tvNumber.setText("9+");
            }


            // The listener captures the position at bind time, and notifyDataSetChanged rebinds
            // every row, so the captured value stays current after a full refresh.
            myViewHolder.constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recycleViewItemCallback.onClickPosition(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    //selectPosition是要指定的Item位置
    public void setSelectPosition(int selectPosition) {
        System.out.println("position22222" + selectPosition);
        // Reselecting the current index does nothing, so no redraw happens.
        if (selectPosition != position) {
            // All flags are cleared before one is set, which leaves exactly one selected bean
            // however many were selected before.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    list.get(i).setSelected(false);
                }
            }
            // An index outside the list throws here, after the flags have already been cleared.
            list.get(selectPosition).setSelected(true);
            position = selectPosition;
            // Redraws every row so that both the old and the new highlight update.
            notifyDataSetChanged();
        }
    }

    /**
     * ButterKnife.bind fills these package-visible fields through the matching binding class,
     * which also reads them by name.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_vertical)
        ImageView ivVertical;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_order)
        ImageView ivOrder;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.constrainLayout)
        ConstraintLayout constraintLayout;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds only the total-count TextView, and no path in this adapter creates one.
     */
    static class MyHeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_total_number)
        TextView tvToalNumber;

        public MyHeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
