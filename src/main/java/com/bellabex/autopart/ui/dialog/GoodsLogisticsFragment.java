/*
 * Shows the shipping details of one order in a frameless dialog. newInstance puts the order id
 * into the arguments, and onCreate reads it back. onCreateView then asks
 * OrderViewModel.goodsLogistics for that id, and each non-null result fills three labelled text
 * views and a tracking list. onStart runs after the dialog exists and sets its window to the
 * screen width less a 40dp margin, with height wrapping the content.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.UiUtil;

public class GoodsLogisticsFragment extends DialogFragment {
    private String mSoId;

    public GoodsLogisticsFragment() {
        // The style is set in the constructor so it is already in place when the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.DialogRadius);
    }

    /**
     * Any exception from super.show, such as the IllegalStateException thrown after the host's
     * state is saved, is printed and swallowed, so the dialog is simply not shown.
     */
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // If dip2px(40) gives 120 on a 1080px-wide screen, the dialog is 960px wide.
        int width = (int) UiUtil.getWidthInPx() - UiUtil.dip2px(40);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static GoodsLogisticsFragment newInstance(String soId) {
        GoodsLogisticsFragment fragment = new GoodsLogisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("so_id", soId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mSoId stays null when no arguments were set, and that null is what goodsLogistics
            // receives.
            mSoId = getArguments().getString("so_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goods_logistics, container, false);
        TextView tvTime = rootView.findViewById(R.id.tv_time);
        TextView tvLogistics = rootView.findViewById(R.id.tv_logistics);
        TextView tvNumber = rootView.findViewById(R.id.tv_number);
        RecyclerView rvTime = rootView.findViewById(R.id.rv_time);
        // The override ignores the parent's height spec and always measures with AT_MOST dp_360,
        // so a short list wraps its rows and a long one stops at that height and scrolls.
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int widthSpec, int heightSpec) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.dp_360), View.MeasureSpec.AT_MOST);
                super.setMeasuredDimension(childrenBounds, widthSpec, heightSpec);
            }
        });
        rootView.findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
        // The observer is tied to this fragment's lifecycle; a null bean is skipped, leaving the
        // views as inflated.
        ViewModelProviders.of(this).get(OrderViewModel.class).goodsLogistics(mSoId).observe(this, bean -> {
            if (bean == null) {
                return;
            }
            tvTime.setText("发货时间：" + bean.send_time);
            tvLogistics.setText("发货物流：" + bean.send_logistics);
            tvNumber.setText("物流单号：" + bean.logistics_id);
            // Every new emission builds a fresh adapter over that bean's tracking entries.
            rvTime.setAdapter(new GoodsLogisticsAdapter(bean.logisticsinfo));
        });
        return rootView;
    }
}
