/*
 * Shows repair items as a three-column grid of titled sections, loaded through MaintainViewModel.
 * initData observes the view model's LiveData, shows a loading indicator and starts the request.
 * Each result hides the indicator and replaces the adapter's data. Tapping an item opens a
 * part-selection dialog, and the chosen part names go to the parts inquiry screen before this
 * screen closes.
 */
package com.bellabex.autopart.ui.maintain;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.RepairBean;
import com.bellabex.autopart.ui.dialog.SelectMaintainPartDialogFragment;

public class MaintainActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_maintain)
    RecyclerView rvMaintain;

    private MaintainAdapter mAdapter;

    private MaintainViewModel mViewModel;

    @Override
    protected void initView() {
        title.setText("维修项目");
        // Three spans per row; when MaintainAdapter attaches to this grid it widens headers and
        // footers to all three spans.
        rvMaintain.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new MaintainAdapter();
        rvMaintain.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(MaintainViewModel.class);

        // The view model posts null on error, which still hides the loading indicator and leaves
        // the adapter with no sections.
        mViewModel.mData.observe(this, list -> {
            hideLoading();
            mAdapter.setData(list);
        });

        showLoading();
        mViewModel.repairList();
    }

    @Override
    protected void initListener() {
        // mAdapter is created in initView, so this relies on initView having run first.
        mAdapter.setListener(new MaintainAdapter.OnListener() {
            @Override
            public void onItemClick(int position, RepairBean.GroupBean data) {
                SelectMaintainPartDialogFragment dialogFragment =
                        SelectMaintainPartDialogFragment.newInstance(data);
                dialogFragment.show(getSupportFragmentManager(), "part");
                // Set after show. The callback receives the selected part names, and the screen
                // then finishes so back navigation skips it.
                dialogFragment.setListener(list -> {
                    ARouter.getInstance().build("/auto_part/inquiry/parts_inquiry")
                            .withStringArrayList("part_name", list).navigation();
                    MaintainActivity.this.finish();
                });
            }
        });
    }

    @OnClick(R.id.left)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_maintain;
    }
}
