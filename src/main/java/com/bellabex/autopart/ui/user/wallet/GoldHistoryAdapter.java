/*
 * Paged adapter that shows one coin statement entry per row. mDiffCallback compares PagedList
 * updates: entries are matched by code and redrawn only when equals reports a change. Each VH
 * binds its views through ButterKnife, and updateUi maps the bean's fields onto them, colouring
 * the amount by direction and splitting desc across two lines.
 */
package com.bellabex.autopart.ui.user.wallet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.AccountStatementBean;
import com.bellabex.autopart.util.UiUtil;

import java.util.List;
import java.util.Objects;

public class GoldHistoryAdapter extends PagedListAdapter<AccountStatementBean, GoldHistoryAdapter.VH> {

    public GoldHistoryAdapter() {
        super(mDiffCallback);
    }

    protected GoldHistoryAdapter(DiffUtil.ItemCallback<AccountStatementBean> diffCallback) {
        super(diffCallback);
    }

    protected GoldHistoryAdapter(AsyncDifferConfig<AccountStatementBean> config) {
        super(config);
    }

    /**
     * Static so the default constructor can pass it to super; matching by code means two entries
     * with the same code count as one item moved or updated.
     */
    private static DiffUtil.ItemCallback<AccountStatementBean> mDiffCallback = new DiffUtil.ItemCallback<AccountStatementBean>() {
        @Override
        public boolean areItemsTheSame(AccountStatementBean oldItem, AccountStatementBean newItem) {
            return TextUtils.equals(oldItem.code, newItem.code);
        }

        @Override
        public boolean areContentsTheSame(AccountStatementBean oldItem, AccountStatementBean newItem) {
            // Whether a row is redrawn depends on AccountStatementBean's equals.
            return Objects.equals(oldItem, newItem);
        }
    };

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_gold_history, viewGroup, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH vh, int i) {
        // getItem also tells the PagedList which position is in view, which is how loading of
        // further pages is triggered near the end.
        vh.updateUi(getItem(i));
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_shop)
        TextView tvShop;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        @BindView(R.id.tv_vin)
        TextView tvVin;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateUi(AccountStatementBean bean) {
            tvTitle.setText(bean.bizTypeName);
            tvMoney.setText(bean.amountChange);
            // Direction "IN" uses color_4CC971; any other value, including null, uses
            // color_1890FF.
            tvMoney.setTextColor(UiUtil.getColor(TextUtils.equals("IN", bean.directionType) ?
                    R.color.color_4CC971 : R.color.color_1890FF));
            List<String> desc = bean.desc;
            // desc[0] goes to the shop line and desc[1] to the VIN line. When desc is short, the
            // missing lines are left empty.
            tvShop.setText("");
            tvVin.setText("");
            // Example: desc [A, B, C] shows A and B and drops C; a null or empty desc keeps both
            // lines blank from the resets above.
            if (desc != null && !desc.isEmpty()) {
                tvShop.setText(desc.get(0));
                if (desc.size() > 1) {
                    tvVin.setText(desc.get(1));
                }
            }
            // String concatenation turns a null amountAfter into the text "null" after the prefix.
            tvSurplus.setText("剩余" + bean.amountAfter);
            tvTime.setText(bean.createTime);
        }
    }
}
