/*
 * Shows the parts of an inquiry as a list whose row layout depends on each PartInputBean: rows
 * with matched goods get a nested quote list, rows with exactly one part show its OE number and 4S
 * price, rows with several parts show a picker with the count, and the rest show only name and
 * picture. The four holder classes form a chain, each subclass binding its parent's views first
 * and then its own, so one bind call and one click path serve every layout. Clicks become
 * OnItemClickListener callbacks carrying the row's adapter position and bean.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.GoodsSearchBean;
import com.bellabex.autopart.model.bean.PartInputBean;

import java.util.ArrayList;
import java.util.List;

public class PartInputAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any value not
     * matched there falls back to the missing-part layout.
     */
    private static final int TYPE_MISSING = 0;
    private static final int TYPE_MORE = 1;
    private static final int TYPE_ONLY = 2;
    private static final int TYPE_PROMPT = 3;
    /**
     * Held by reference, not copied: setData stores the caller's list, and clearData and addData
     * change that same list.
     */
    private List<PartInputBean> mData;
    private OnItemClickListener mListener;

    /**
     * Returns the live list, so the caller's edits reach the adapter but are not shown until a
     * notify call.
     */
    public List<PartInputBean> getData() {
        return mData;
    }

    /**
     * Empties the shared list and redraws; with no list set nothing happens.
     */
    public void clearData() {
        if (mData != null) {
            mData.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in the list without notifying, so the caller must trigger a redraw; a null list shows
     * zero rows.
     */
    public void setData(List<PartInputBean> data) {
        mData = data;
    }

    /**
     * The index must lie between 0 and the current size or addAll throws; the whole list is
     * redrawn because every row's number label depends on its position.
     */
    public void addData(int position, List<PartInputBean> list) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.addAll(position, list);
        notifyDataSetChanged();
    }

    /**
     * The bean becomes row 1 and every earlier row moves down one place, e.g. the old label "1. x"
     * is redrawn as "2. x".
     */
    public void addData(PartInputBean bean) {
        if (mData == null) {
            mData = new ArrayList<>();
        }
        mData.add(0, bean);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Each layout gets its own holder type; the else branch covers TYPE_MISSING.
        if (viewType == TYPE_MORE) {
            view = inflater.inflate(R.layout.item_input_more, parent, false);
            return new MoreViewHolder(view);
        } else if (viewType == TYPE_ONLY) {
            view = inflater.inflate(R.layout.item_input_only, parent, false);
            return new OnlyViewHolder(view);
        } else if (viewType == TYPE_PROMPT) {
            view = inflater.inflate(R.layout.item_input_prompt, parent, false);
            return new PromptViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_input_missing, parent, false);
            return new MissingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        PartInputBean bean = mData.get(position);
        // The cast holds for all four holders since each extends MissingViewHolder, and the
        // overridden updateUi runs the most specific binding.
        MissingViewHolder viewHolder = ((MissingViewHolder) holder);
        viewHolder.updateUi(bean, position);
    }

    /**
     * Goods are checked first, so a bean with goods and one part still gets the prompt layout;
     * otherwise the part count decides, e.g. empty goods and 3 parts gives TYPE_MORE, empty goods
     * and 0 parts gives TYPE_MISSING. Both lists must be non-null.
     */
    @Override
    public int getItemViewType(int position) {
        PartInputBean bean = mData.get(position);
        if (!bean.goods.isEmpty()) {
            return TYPE_PROMPT;
        }
        if (bean.parts.size() == 1) {
            return TYPE_ONLY;
        }
        if (bean.parts.size() > 1) {
            return TYPE_MORE;
        }
        return TYPE_MISSING;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Holders read this field at click time, but PromptViewHolder hands it to its child adapter
     * when it is created, so a listener set after such a holder exists does not reach that child
     * adapter.
     */
    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * onContactShops and onAddCart are not called in this adapter; the listener is passed on to
     * each ChildQuoteAdapter for its rows.
     */
    public interface OnItemClickListener {
        void onSelectPart(int position, PartInputBean item);

        void onRemove(int position, PartInputBean item);

        void onShowConfig(int position, PartInputBean item);

        void onContactShops(int position, GoodsSearchBean goods);

        void onAddCart(int position, GoodsSearchBean goodsBean, View target);

        void onAddPictureClick(int position, PartInputBean item);

        void showBigPic(int position, PartInputBean item);
    }

    /**
     * Base holder for every layout: binds the picture and numbered name and handles delete and
     * picture clicks, which the other holders inherit.
     */
    class MissingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImage;
        TextView tvName;

        public MissingViewHolder(@NonNull View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvName = view.findViewById(R.id.tv_name);
            // Only the delete view's click is needed, so it is not kept in a field.
            view.findViewById(R.id.iv_delete).setOnClickListener(this);
            ivImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is negative while the row is being removed or not yet laid out,
            // so clicks in that window are ignored.
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            PartInputBean item = mData.get(position);
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.iv_delete:
                        mListener.onRemove(position, item);
                        break;
                    case R.id.iv_image:
                        // With no picture URL the click asks to add one; with one it asks to show
                        // it enlarged.
                        if (TextUtils.isEmpty(item.part_img)) {
                            mListener.onAddPictureClick(position, item);
                        }else {
                            mListener.showBigPic(position, item);
                        }
                        break;
                }
            }
        }

        public void updateUi(PartInputBean item, int position) {
            // A failed or empty load shows the upload placeholder drawable.
            Glide.with(ivImage.getContext())
                    .load(item.part_img)
                    .error(R.drawable.icon_danzhangshangchuan)
                    .into(ivImage);
            // Labels are 1-based, e.g. position 0 with name "Brake pad" reads "1. Brake pad".
            tvName.setText((position + 1) + ". " + item.name);
        }
    }

    /**
     * Layout for a bean with two or more candidate parts; adds a count button that asks the
     * listener to pick one.
     */
    class MoreViewHolder extends MissingViewHolder {
        TextView ivPartCount;

        public MoreViewHolder(@NonNull View view) {
            super(view);
            ivPartCount = view.findViewById(R.id.iv_part_count);
            ivPartCount.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The parent handles delete and picture clicks first; the switch below matches only
            // the count button, so no click is reported twice.
            super.onClick(v);
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            PartInputBean item = mData.get(position);
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.iv_part_count:
                        mListener.onSelectPart(position, item);
                        break;
                }
            }
        }

        @Override
        public void updateUi(PartInputBean item, int position) {
            super.updateUi(item, position);
            // The label carries the candidate count in parentheses, e.g. three parts shows 3.
            ivPartCount.setText("选择零件(" + item.parts.size() + ")");
        }
    }

    /**
     * Layout for a bean with one part: adds its OE number, 4S price and a part-info button that
     * asks for its configuration.
     */
    class OnlyViewHolder extends MissingViewHolder {
        TextView tvOE;
        TextView tvPrice;

        public OnlyViewHolder(@NonNull View view) {
            super(view);
            tvOE = view.findViewById(R.id.tv_OE);
            tvPrice = view.findViewById(R.id.tv_price);
            view.findViewById(R.id.tv_part_info).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            int position = getAdapterPosition();
            if (position < 0) {
                return;
            }
            PartInputBean item = mData.get(position);
            if (mListener != null) {
                switch (v.getId()) {
                    case R.id.tv_part_info:
                        mListener.onShowConfig(position, item);
                        break;
                }
            }
        }

        @Override
        public void updateUi(PartInputBean item, int position) {
            super.updateUi(item, position);
            tvOE.setText(item.pid);
            // A null or empty price is replaced by "" in the bean itself, so the label shows the
            // prefix with nothing after it rather than "null".
            if (TextUtils.isEmpty(item.price_4s)) {
                item.price_4s = "";
            }
            tvPrice.setText("4S价：¥" + item.price_4s);
        }
    }

    /**
     * Layout for a bean with matched goods: everything the one-part layout shows plus a nested
     * list of quotes.
     */
    class PromptViewHolder extends OnlyViewHolder {
        private ChildQuoteAdapter adapter;
        RecyclerView rvQuote;
        public PromptViewHolder(@NonNull View view) {
            super(view);
            rvQuote = view.findViewById(R.id.rv_quote);
            rvQuote.setLayoutManager(new LinearLayoutManager(view.getContext()));
            adapter = new ChildQuoteAdapter();
            // The child adapter gets whatever listener is set at construction time.
            adapter.setListener(mListener);
            rvQuote.setAdapter(adapter);
        }

        @Override
        public void updateUi(PartInputBean item, int position) {
            super.updateUi(item, position);
            // The nested list is refilled on every bind, because a recycled holder may last have
            // shown another row's goods.
            adapter.setData(item.goods);
        }
    }
}
