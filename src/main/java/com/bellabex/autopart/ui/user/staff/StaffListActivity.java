/*
 * Lists the shop's staff in a paged RecyclerView fed by UserViewModel. initView builds the list
 * and shows the title bar's right action. initData subscribes to the list status and to the paged
 * list, and shows the loading state until a status arrives. initListener wires the back, add and
 * row clicks. When the screen returns from another one, the view model's data source is
 * invalidated so the list is fetched again.
 */
package com.bellabex.autopart.ui.user.staff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.model.bean.StaffBean;
import com.bellabex.autopart.ui.user.UserViewModel;

/**
 * 员工管理: the shop's staff, paged; the title bar's action adds one, a row opens its info. The list
 * is loaded again when the screen comes back, after an add or a delete.
 */
public class StaffListActivity extends BaseActivity {

    private TextView tvEmpty;
    /**
     * Built in initView and given its row listener in initListener, so initView has to run first.
     */
    private StaffAdapter mAdapter;
    /**
     * Also read in onRestart to reach the view model's current data source.
     */
    private UserViewModel mViewModel;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_staff_list;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.title)).setText("员工管理");
        TextView right = findViewById(R.id.right);
        right.setVisibility(View.VISIBLE);
        right.setText("添加员工");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvStaff = findViewById(R.id.rv_staff);
        rvStaff.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new StaffAdapter();
        rvStaff.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // ViewModelProviders.of(this) scopes the model to this activity, so it survives
        // configuration changes, and the observers below follow this activity's lifecycle.
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // 0: staff to show, 1: no staff yet, 2: the load failed.
        mViewModel.mListStatusData.observe(this, status -> {
            hideLoading();
            // Any status other than 0 shows the empty text, so an empty list and a failed load
            // both end with it visible.
            tvEmpty.setVisibility(status == 0 ? View.GONE : View.VISIBLE);
        });
        showLoading();
        // submitList passes each new paged list to the adapter, which diffs it against the shown
        // one using the callback in StaffAdapter.
        mViewModel.getStaffList().observe(this, staffBeans -> mAdapter.submitList(staffBeans));
    }

    @Override
    protected void initListener() {
        findViewById(R.id.left).setOnClickListener(v -> finish());
        findViewById(R.id.right).setOnClickListener(v ->
                ARouter.getInstance().build("/auto_part/user/add_staff").navigation());
        // Opens the info screen with the row's employee_uid as the staff_id extra that
        // StaffInfoActivity reads.
        mAdapter.mListener = staff -> ARouter.getInstance().build("/auto_part/user/staff_info")
                .withString("staff_id", staff.employee_uid)
                .navigation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The data source is null until the view model has started paging. Once it exists,
        // invalidating it makes the list load again, which picks up staff added or deleted on the
        // screen just left.
        if (mViewModel.mPageKeyedDataSource != null) {
            mViewModel.mPageKeyedDataSource.invalidate();
        }
    }

    /**
     * Carries a tapped row's StaffBean from the adapter back to the activity.
     */
    interface OnStaffClickListener {
        void onStaffClick(StaffBean staff);
    }

    /**
     * Rows are matched by employee_uid and redrawn only when username, mobile or role changed,
     * which are the three fields a row shows.
     */
    static class StaffAdapter extends PagedListAdapter<StaffBean, StaffAdapter.StaffViewHolder> {

        OnStaffClickListener mListener;

        StaffAdapter() {
            super(new DiffUtil.ItemCallback<StaffBean>() {
                @Override
                public boolean areItemsTheSame(@NonNull StaffBean oldItem, @NonNull StaffBean newItem) {
                    return oldItem.employee_uid.equals(newItem.employee_uid);
                }

                @Override
                public boolean areContentsTheSame(@NonNull StaffBean oldItem, @NonNull StaffBean newItem) {
                    return oldItem.username.equals(newItem.username) && oldItem.mobile.equals(newItem.mobile)
                            && oldItem.role.equals(newItem.role);
                }
            });
        }

        @NonNull
        @Override
        public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new StaffViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_staff, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
            StaffBean staff = getItem(position);
            holder.tvName.setText(staff.username);
            holder.tvPhone.setText(staff.mobile);
            holder.tvRole.setText(staff.role);
            // mListener is read at click time, so rows bound before it was set still reach it;
            // while it is null a tap does nothing.
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onStaffClick(staff);
                }
            });
        }

        /**
         * Holds the row's three text views, looked up once when the row is inflated.
         */
        static class StaffViewHolder extends RecyclerView.ViewHolder {
            TextView tvName;
            TextView tvPhone;
            TextView tvRole;

            StaffViewHolder(View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name);
                tvPhone = itemView.findViewById(R.id.tv_phone);
                tvRole = itemView.findViewById(R.id.tv_role);
            }
        }
    }
}
