/*
 * Shows the user's saved shipping addresses in a list. A tap either opens the editor for an
 * address or, when the screen was launched with a non-zero "from_type", sends the tapped address
 * out as an EventBus AddressEvent and closes. AddressViewModel loads the list into mAddressData,
 * which this screen observes and passes to AddressAdapter. An UpdateAddressEvent triggers the same
 * reload, so the list refreshes after another screen changes an address.
 */
package com.bellabex.autopart.ui.user.address;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.AddressEvent;
import com.bellabex.autopart.event.UpdateAddressEvent;
import com.bellabex.autopart.model.bean.AddressBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    private AddressAdapter mAdapter;
    /**
     * Zero, which is also the default when the extra is absent, means plain browsing; any other
     * value makes a row tap select and return that address.
     */
    private int mFromType;
    private AddressViewModel mViewModel;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        title.setText("收货地址");
        right.setVisibility(View.VISIBLE);
        right.setText("添加新地址");

        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        rvAddress.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mFromType = getIntent().getIntExtra("from_type", 0);
        mViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        // The list is null when the request failed, because the view model sets null in onError;
        // the loading indicator is hidden in both cases.
        mViewModel.mAddressData.observe(this, new Observer<List<AddressBean>>() {
            @Override
            public void onChanged(List<AddressBean> addressBean) {
                hideLoading();
                mAdapter.setData(addressBean);
            }
        });
        showLoading();
        mViewModel.addressList();
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in initListener so a destroyed activity stops receiving
        // address events.
        EventBus.getDefault().unregister(AddressActivity.this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // mAdapter is used below, so this relies on initView having created the adapter before
        // this runs.
        EventBus.getDefault().register(AddressActivity.this);
        mAdapter.setListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, AddressBean address) {
                // In browse mode a row tap does nothing; only the edit button reacts.
                if (mFromType != 0) {
                    EventBus.getDefault().post(new AddressEvent(address));
                    finish();
                }
            }

            @Override
            public void onEditClick(int position, AddressBean address) {
                // Uses the same route as the add button but attaches the address, so the editor
                // opens pre-filled.
                ARouter.getInstance()
                        .build("/auto_part/user/address_add")
                        .withParcelable("address", address)
                        .navigation();
            }
        });
    }

    @OnClick({R.id.left, R.id.right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                ARouter.getInstance()
                        .build("/auto_part/user/address_add")
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Delivered on the main thread because it shows the loading indicator before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressChangeEvent(UpdateAddressEvent event) {
        showLoading();
        mViewModel.addressList();
    }
}
