/*
 * Lists the messages of the one category picked on the message screen. The type and msg_name
 * extras set the title and choose which list MessageViewModel pages in; each paged list is handed
 * to MessageSubAdapter, and a status LiveData shows or hides the empty view. Leaving the screen by
 * the left button or by back posts a MessageEvent on the default EventBus before the activity
 * closes.
 */
package com.bellabex.autopart.ui.user.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.MessageEvent;
import com.bellabex.autopart.model.bean.MessageBean;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/auto_part/user/my_message_sub")
public class MessageSubActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_empty_message)
    TextView tvEmptyMessage;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    private MessageViewModel mViewModel;

    private MessageSubAdapter mAdapter;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_message_sub;
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MessageSubAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(MessageViewModel.class);
        // A missing type extra becomes 0, which is still sent to the view model as the string "0".
        int type = getIntent().getIntExtra("type", 0);
        String msgName = getIntent().getStringExtra("msg_name");
        title.setText(msgName);


        // Status 1 means the first page was empty, 2 means a load failed; both show the empty
        // view, anything else hides it.
        mViewModel.mMessageListStatusData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (1 == integer) {
                    flEmpty.setVisibility(View.VISIBLE);
                } else if (2 == integer) {
                    flEmpty.setVisibility(View.VISIBLE);
                } else {
                    flEmpty.setVisibility(View.GONE);
                }
            }
        });
        // getMessageList builds its LiveData only on its first call, so the type passed here is
        // the one this view model keeps for its whole life.
        mViewModel.getMessageList(String.valueOf(type)).observe(this, new Observer<PagedList<MessageBean>>() {
            @Override
            public void onChanged(PagedList<MessageBean> messageBeans) {
                // submitList lets the adapter compare the new pages with the old ones rather than
                // redraw the whole list.
                mAdapter.submitList(messageBeans);
            }
        });

    }

    @OnClick(R.id.left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // left is the only id bound to this handler; sending it through onBackPressed means
            // the button also posts the MessageEvent.
            case R.id.left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Posted before super.onBackPressed, so the event goes out on every back exit, from the
        // system back key as well as from the left button.
        EventBus.getDefault().post(new MessageEvent());
        super.onBackPressed();
    }
}
