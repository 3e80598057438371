/*
 * Shows searched parts as selectable rows and keeps each part's selection flag on the part bean
 * itself. Rows are filled from mData, inherited from SimpleBaseAdapter. Tapping the row flips
 * isSelected and redraws the list. Tapping the OE number copies it to the clipboard with a toast.
 * Tapping the image hands the position and part to the dialog's OnListener.
 */
package com.bellabex.autopart.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.PartSearchBean;
import com.bellabex.autopart.util.CopyUtil;
import com.bellabex.autopart.util.ToastUtil;

public class SelectPartAdapter extends SimpleBaseAdapter<PartSearchBean, SelectPartAdapter.PartViewHolder> {

    /**
     * Used only for image taps; until setListener is called it is null and image taps do nothing.
     */
    private SelectPartDialogFragment.OnListener mListener;

    @Override
    public PartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_part, parent, false);
        return new PartViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartViewHolder holder, int position) {
        PartSearchBean searchBean = mData.get(position);
        holder.tvName.setText(searchBean.label);
        // A non-empty standard label is wrapped in parentheses, so "Brake pad" shows as "(Brake
        // pad)". An empty or null label leaves the alias blank rather than showing "()".
        holder.tvAlias.setText(TextUtils.isEmpty(searchBean.standard_label) ? "" : ("(" + searchBean.standard_label + ")"));
        holder.tvOE.setText(searchBean.pid);
        holder.tvPrice.setText(searchBean.price);
        // Hides the whole price container, not just the text, when the price is empty or null.
        holder.llPrice.setVisibility(TextUtils.isEmpty(searchBean.price) ? View.GONE : View.VISIBLE);
        // Model and remark get a fixed prefix, and each row is hidden when its value is empty or
        // null, so a null never appears after the prefix.
        holder.tvType.setText("型号：" + searchBean.model);
        holder.tvType.setVisibility(TextUtils.isEmpty(searchBean.model) ? View.GONE : View.VISIBLE);
        holder.tvRemark.setText("备注：" + searchBean.remark);
        holder.tvRemark.setVisibility(TextUtils.isEmpty(searchBean.remark) ? View.GONE : View.VISIBLE);

        Glide.with(holder.ivImage).load(searchBean.url).into(holder.ivImage);

        // Only the selected state is set from the bean's flag; the visible difference comes from
        // the icon's state drawable.
        holder.ivSelect.setSelected(searchBean.isSelected);
    }

    class PartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_alias)
        TextView tvAlias;
        @BindView(R.id.tv_OE)
        TextView tvOE;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public PartViewHolder(View itemView) {
            super(itemView);
            // Binding must come before the listeners below, because tvOE and ivImage stay null
            // until ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            tvOE.setOnClickListener(this);
            ivImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Copies the OE text as it is displayed, trimmed of surrounding spaces.
                case R.id.tv_OE:
                    CopyUtil.copyText(tvOE.getText().toString().trim());
                    ToastUtil.showToast("复制成功");
                    break;
                case R.id.iv_image:
                    if (mListener != null) {
                        int position = getAdapterPosition();
                        // NO_POSITION means the holder is no longer tied to a data row, so the tap
                        // is ignored instead of indexing mData with -1.
                        if (position == RecyclerView.NO_POSITION) {
                            break;
                        }
                        mListener.onDetail(position, mData.get(position));
                    }
                    break;
                // Any other clicked view is the row itself, and a row tap toggles that part's
                // selection.
                default:
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        break;
                    }
                    mData.get(position).isSelected = !mData.get(position).isSelected;
                    // Redraws every row rather than only the tapped one.
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public void setListener(SelectPartDialogFragment.OnListener listener) {
        mListener = listener;
    }
}
