/*
 * Shows the timeline for one id in a framed dialog. The id is passed through newInstance in the
 * fragment arguments and read back in onCreate, which runs before onCreateView. onCreateView then
 * asks an OrderViewModel scoped to this dialog for goodsLog and fills a height-capped list from
 * the result.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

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

public class TimelineFragment extends DialogFragment {

    private  String mSoId;

    public TimelineFragment() {
        // The no-frame style with DialogRadius is set in the constructor, so it already applies
        // when the dialog is built.
        setStyle(STYLE_NO_FRAME,R.style.DialogRadius);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any exception from super.show is printed and dropped. The dialog then does not appear,
        // but the caller does not crash.
        try {
            super.show(manager, tag);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window width is the value from UiUtil.getWidthInPx less 40 dp converted by dip2px.
        // The height wraps the content.
        int width =(int) UiUtil.getWidthInPx()
                -  UiUtil.dip2px(40.0F);
        getDialog().getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The id is stored under "so_id" in the arguments, so it comes back when the fragment is
     * recreated.
     */
    public static TimelineFragment newInstance(String soId) {
        TimelineFragment fragment = new TimelineFragment();
        Bundle args = new Bundle();
        args.putString("so_id",soId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments mSoId stays null, and null is what goodsLog receives.
        if (getArguments() != null) {
            mSoId = getArguments().getString("so_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_timeline, container, false);
        RecyclerView rvTime = root.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Measuring with AT_MOST dp_360 lets the list take only the height its rows need,
                // up to that limit.
                super.setMeasuredDimension(childrenBounds, wSpec, View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.dp_360), View.MeasureSpec.AT_MOST));
            }
        });
        root.findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
        OrderViewModel viewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Each time the LiveData emits, a new TimelineAdapter replaces the old one. The observer
        // is tied to this fragment's lifecycle.
        viewModel.goodsLog(mSoId).observe(this, timelineBeans -> rvTime.setAdapter(new TimelineAdapter(timelineBeans)));
        return root;
    }
}
