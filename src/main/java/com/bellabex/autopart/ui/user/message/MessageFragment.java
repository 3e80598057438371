/*
 * Shows the message screen: a grid of message categories above a recent-session list placed in
 * fl_content, plus a count badge beside the ivGouwuche icon. initView sets up the views and the
 * adapter, initListener routes a category tap to the my_message_sub page, and initData subscribes
 * to the cart-count and category LiveData of MessageViewModel. Each onResume while the fragment is
 * visible asks the view model to fetch both again, and the observers then redraw the badge and the
 * grid.
 */
package com.bellabex.autopart.ui.user.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nim.main.fragment.SessionListFragment;
import com.netease.nim.main.model.MainTab;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.model.bean.MessageTypeResponse;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_gouwuche)
    ImageView ivGouwuche;

    private GridLayoutManager mModelLayout;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.left)
    ImageView ivLeft;

    private MessageModelAdapter mModelAdapter;

    private MessageViewModel mViewModel;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        ivLeft.setVisibility(View.GONE);
        ivGouwuche.setVisibility(View.VISIBLE);
        tvNumber.setVisibility(View.VISIBLE);
        title.setText("消息");
        // Starts at four columns; the category observer lowers this when fewer than four
        // categories arrive.
        mModelLayout = new GridLayoutManager(getContext(), 4);
        rvType.setLayoutManager(mModelLayout);
        mModelAdapter = new MessageModelAdapter();
        rvType.setAdapter(mModelAdapter);
        // The session list is a child fragment, so it lives in this fragment's child manager and
        // replaces whatever was in fl_content before.
        SessionListFragment fragment = new SessionListFragment();
        fragment.attachTabData(MainTab.RECENT_CONTACTS);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();

    }

    @Override
    protected void initListener() {
        // The tapped category's type and msg_name go along as extras; MessageSubActivity reads
        // them under these same keys.
        mModelAdapter.setOnItemClickListener((position, bean) -> {
            ARouter.getInstance().build("/auto_part/user/my_message_sub")
                    .withInt("type", bean.type)
                    .withString("msg_name", bean.msg_name)
                    .navigation();
        });
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        mViewModel.mShoppingCarData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Values from 1 to 98 are shown as digits, and 99 or more take the last branch, so
                // a count of 5 shows "5" while 99 or 150 shows "99+".
                if (integer == 0) {
                    tvNumber.setVisibility(View.GONE);
                } else if (integer > 0 && integer < 99) {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText(String.valueOf(integer));
                } else {
                    tvNumber.setVisibility(View.VISIBLE);
                    tvNumber.setText("99+");
                }
            }
        });

        mViewModel.mMessageType.observe(this, new Observer<MessageTypeResponse>() {
            @Override
            public void onChanged(MessageTypeResponse repsonse) {
                // A null or empty list returns early, so the grid keeps whatever categories it
                // showed before.
                if (repsonse.data == null || repsonse.data.isEmpty()) {
                    return;
                }
                // Fewer categories than four shrink the span to their count, for example 3
                // categories give 3 columns that fill the row.
                if (repsonse.data.size() < 4) {
                    mModelLayout.setSpanCount(repsonse.data.size());
                } else {
                    mModelLayout.setSpanCount(4);
                }
                mModelAdapter.setData(repsonse.data);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only when the fragment is visible, and depends on initData having already set
        // mViewModel.
        if (!isHidden() && getUserVisibleHint()) {
            mViewModel.getShoppingCarNumber();
            mViewModel.getMessage();
        }
    }

}
