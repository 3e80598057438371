/*
 * Shows a bottom sheet that confirms a quotation: it lists the chosen goods, shows their total
 * quantity and total price, and hands the list to a listener when the user adds it to the cart or
 * buys it. The tax flag and goods list arrive through the arguments bundle built by newInstance
 * and are read back in onCreate. onViewCreated sets every quantity to 1 and shows the first
 * totals. After that the adapter's onChangeNumber callback recomputes the totals from the same
 * list. Any click on the spacer, cancel or either button closes the sheet.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.QuotationRVRightBean;
import com.bellabex.autopart.util.HandlePriceUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * 描述：确认报价
 */
public class ConfirmQuotationDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Set by the caller through setListener and held only in memory, not in the arguments bundle;
     * it may be null, in which case the buttons just close the sheet.
     */
    private OnConfirmListener mListener;
    private ConfirmQuotationAdapter mAdapter;
    /**
     * Chooses which price string of each item is summed: tax when true, no_tax when false.
     */
    private boolean mTax;
    /**
     * The goods list shared by the adapter, the total calculations and the listener callbacks;
     * quantities are written into these same objects.
     */
    private ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> mData;

    /**
     * Passes the flag and the list as arguments so onCreate can read them back; the list must be
     * Serializable to go into the Bundle.
     */
    public static ConfirmQuotationDialogFragment newInstance(boolean tax, ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> data) {
        ConfirmQuotationDialogFragment fragment = new ConfirmQuotationDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("tax", tax);
        args.putSerializable("data", data);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTax = bundle.getBoolean("tax");
            mData = (ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean>) bundle.getSerializable("data");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent of the fragment's root view is the bottom sheet container, so its background
        // and height are changed rather than those of the inflated layout.
        View view = (View) getView().getParent();
        // A transparent container background lets the layout's own background show through.
        view.setBackground(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Peek height is the part visible before the sheet is dragged up; the container itself is
        // stretched to full height on the line above.
        BottomSheetBehavior.from(view).setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm_quotation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        TextView tvTotalNumber = view.findViewById(R.id.tv_total_number);
        TextView tvTotalMoney = view.findViewById(R.id.tv_total_money);
        RecyclerView rvList = view.findViewById(R.id.list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ConfirmQuotationAdapter(mTax);
        rvList.setAdapter(mAdapter);
        // Recomputes both totals from mData whenever the adapter reports a quantity change, so the
        // figures match the current numbers in the shared items.
        mAdapter.setListener(new ConfirmQuotationAdapter.OnListener() {
            @Override
            public void onChangeNumber() {
                BigDecimal totalMoney = new BigDecimal(0);
                int totalNumber = 0;
                // Each item adds price × number to the money and number to the count; e.g. tax
                // prices "12.5" with number 2 and "3" with number 1 give 25 + 3 = 28 and a count
                // of 3.
                for (int i = 0; i < mData.size(); i++) {
                    QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetailBean = mData.get(i);
                    if (mTax) {
                        BigDecimal bigDecimal = new BigDecimal(goodsDetailBean.tax);
                        totalMoney = totalMoney.add(bigDecimal.multiply(new BigDecimal(goodsDetailBean.number)));
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(goodsDetailBean.no_tax);
                        totalMoney = totalMoney.add(bigDecimal.multiply(new BigDecimal(goodsDetailBean.number)));
                    }
                    totalNumber += goodsDetailBean.number;
                }
                tvTotalNumber.setText(totalNumber + "");
                // The sum is converted to its plain BigDecimal string before HandlePriceUtil
                // formats it, and the yuan sign is prefixed here.
                tvTotalMoney.setText("¥" + HandlePriceUtil.handlePrice(totalMoney.toString()));
            }
        });
        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_add_shopping_car).setOnClickListener(this);
        view.findViewById(R.id.btn_buy).setOnClickListener(this);

        mAdapter.setData(mData);
        BigDecimal money = new BigDecimal(0);
        // Resets every quantity to 1, so the first total is simply the sum of the chosen prices.
        for (int i = 0; i < mData.size(); i++) {
            QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetail = mData.get(i);
            goodsDetail.number = 1;
            if (mTax) {
                // new BigDecimal throws on an empty string, so a blank price is stored as "0" in
                // the item itself; onChangeNumber later parses the same field and relies on this.
                if (TextUtils.isEmpty(goodsDetail.tax)) {
                    goodsDetail.tax = "0";
                }
                BigDecimal bigDecimal = new BigDecimal(goodsDetail.tax);
                money = money.add(bigDecimal);
            } else {
                if (TextUtils.isEmpty(goodsDetail.no_tax)) {
                    goodsDetail.no_tax = "0";
                }
                BigDecimal bigDecimal = new BigDecimal(goodsDetail.no_tax);
                money = money.add(bigDecimal);
            }
        }
        // With every quantity at 1, the total count equals the number of items.
        tvTotalNumber.setText(mData.size() + "");
        tvTotalMoney.setText("¥" + HandlePriceUtil.handlePrice(money.toString()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // btn_add_shopping_car
            case R.id.btn_add_shopping_car:
                if (mListener != null) {
                    mListener.onAddCart(mData);
                }
                break;
            case R.id.btn_buy:
                if (mListener != null) {
                    mListener.onBuy(mData);
                }
                break;
        }
        // Runs for every click, including the spacer and cancel views that have no case in the
        // switch, so any of the four registered views closes the sheet.
        dismiss();
    }

    public interface OnConfirmListener {
        /**
         * 加入购物车
         */
        void onAddCart(ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> data);

        /**
         * 购买
         */
        void onBuy(ArrayList<QuotationRVRightBean.ResultBean.GoodsDetailBean> data);
    }
}
