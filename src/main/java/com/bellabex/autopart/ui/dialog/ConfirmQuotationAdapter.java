/*
 * A RecyclerView adapter that lists goods detail rows, showing name, quality, an optional
 * inventory tag, a price and a quantity stepper bounded by 1 and 99. The tax flag given at
 * construction picks the taxed or untaxed price for every row. The view holder handles the minus
 * and plus icons. It reads the current number from the displayed text, updates the text and icons,
 * writes the number back into the bean in mData, and notifies the OnListener so the caller can
 * react.
 */
package com.bellabex.autopart.ui.dialog;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.SimpleBaseAdapter;
import com.bellabex.autopart.model.bean.QuotationRVRightBean;
import com.bellabex.autopart.util.UiUtil;

public class ConfirmQuotationAdapter extends SimpleBaseAdapter<QuotationRVRightBean.ResultBean.GoodsDetailBean, ConfirmQuotationAdapter.QuotationViewHolder> {

    /**
     * Chosen once in the constructor, and no method here changes it.
     */
    private boolean tax;
    private OnListener mListener;

    public ConfirmQuotationAdapter(boolean tax) {
        this.tax = tax;
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    public QuotationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_quotation, parent, false);
        return new QuotationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuotationViewHolder holder, int position) {
        QuotationRVRightBean.ResultBean.GoodsDetailBean bean = mData.get(position);
        holder.tvName.setText(bean.part_name);
        holder.tvQuality.setText(bean.quolity);
        // The tag is hidden when inventory is null or empty.
        holder.tvTag.setVisibility(TextUtils.isEmpty(bean.inventory) ? View.GONE : View.VISIBLE);
        holder.tvTag.setText(bean.inventory);
        holder.tvPrice.setText(tax ? bean.tax : bean.no_tax);
        holder.etShopNumber.setText(String.valueOf(bean.number));
        // The minus icon shows its disabled image at 1 or below and the plus icon at 99 or above,
        // matching the bounds used in onClick.
        holder.ivJian.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(
                bean.number <= 1 ? R.drawable.icon_jianbukedian : R.drawable.icon_jiankedian));
        holder.ivJia.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(
                bean.number >= 99 ? R.drawable.icon_jiabukedian : R.drawable.icon_jiakedian));
    }

    public interface OnListener {
        void onChangeNumber();
    }


    class QuotationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_quality)
        TextView tvQuality;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_jian)
        ImageView ivJian;
        @BindView(R.id.et_shop_number)
        TextView etShopNumber;
        @BindView(R.id.iv_jia)
        ImageView ivJia;

        public QuotationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivJian.setOnClickListener(this);
            ivJia.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps on a row that has no adapter position, such as one being removed, are ignored
            // so that mData is never indexed with -1.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            QuotationRVRightBean.ResultBean.GoodsDetailBean detailBean = mData.get(pos);
            int number = 0;
            switch (v.getId()) {
                case R.id.iv_jian:
                    // The count is parsed from the displayed text, which onBindViewHolder and this
                    // method always set from an integer.
                    number = Integer.parseInt(etShopNumber.getText().toString().trim());
                    // Decreasing always leaves room to increase, so the plus icon is shown as
                    // enabled.
                    ivJia.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(R.drawable.icon_jiakedian));
                    // At 1 or below the number stays as it is but is still stored and reported;
                    // for example, a tap at 1 stores 1 and calls onChangeNumber.
                    if (number <= 1) {
                        ivJian.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(R.drawable.icon_jianbukedian));
                    } else {
                        // For example, 3 becomes 2, and both the text and the bean get 2.
                        number--;
                        etShopNumber.setText(String.valueOf(number));
                        ivJian.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(R.drawable.icon_jiankedian));
                    }
                    detailBean.number = number;
                    if (mListener != null) {
                        mListener.onChangeNumber();
                    }
                    break;
                case R.id.iv_jia:
                    String str_number = etShopNumber.getText().toString().trim();
                    ivJian.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(R.drawable.icon_jiankedian));
                    number = Integer.parseInt(str_number);
                    // At 99 or above the text is set to "99" and the parsed number is stored; for
                    // example, a tap at 99 keeps 99 and still notifies the listener.
                    if (number >= 99) {
                        etShopNumber.setText("99");
                        ivJia.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(R.drawable.icon_jiabukedian));
                    } else {
                        // For example, 5 becomes 6, and both the text and the bean get 6.
                        number++;
                        etShopNumber.setText(String.valueOf(number));
                        ivJia.setImageDrawable(UiUtil.getAppContext().getResources().getDrawable(R.drawable.icon_jiakedian));
                    }
                    detailBean.number = number;
                    if (mListener != null) {
                        mListener.onChangeNumber();
                    }
                    break;
            }
        }
    }
}
