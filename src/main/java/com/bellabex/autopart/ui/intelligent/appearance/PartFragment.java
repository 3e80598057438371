/*
 * Shows the parts found for the current selection, together with pictures of a chosen part.
 * onTouchUp receives new tids and fetches the matching part names into PartAdapter, ignoring any
 * reply older than the latest request. Tapping a part asks the ViewModel to search for it,
 * whatever mPartData delivers fills ModelPartImgAdapter, and tapping a picture opens the
 * picture-detail route. Adding or removing a part is passed up to OnFragmentListener, and a
 * PartCountEvent redraws the list so the add icons follow GlobalVar.sAccuratePart.
 */
package com.bellabex.autopart.ui.intelligent.appearance;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseFragment;
import com.bellabex.autopart.event.PartCountEvent;
import com.bellabex.autopart.model.bean.PartNameBean;
import com.bellabex.autopart.model.bean.PartSearchBean;
import com.bellabex.autopart.model.bean.vo.PartSearchVO;
import com.bellabex.autopart.ui.intelligent.MaintenanceModelViewModel;
import com.bellabex.autopart.widget.MoreBottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 外观配件列表页
 */

public class PartFragment extends BaseFragment implements RecyclerView.OnItemTouchListener {

    @BindView(R.id.rv_part)
    RecyclerView partRv;

    @BindView(R.id.rv_img)
    RecyclerView rvImg;

    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;

    private PartAdapter mPartAdapter;

    private ModelPartImgAdapter mImgAdapter;

    private MaintenanceModelViewModel mViewModel;

    private String mStype;
    private String mAuth;
    private String mBrandCode;
    private String mBrandName;
    private String mVin;

    /**
     * The tids the part list was last loaded for; onTouchUp skips any call with the same value.
     */
    private String mTids;

    // 最近一次配件名称请求的序号
    private int mPartRequestId;

    public PartFragment() {
    }

    /**
     * The listener is kept only in a field, not in the Bundle. A fragment the system rebuilds from
     * its arguments therefore has no listener, and the null checks below drop add and delete taps.
     */
    public static PartFragment newInstance(String stype, String auth, String brandCode, String brandName, String vin, OnFragmentListener listener) {
        PartFragment fragment = new PartFragment();
        Bundle bundle = new Bundle();
        bundle.putString("stype", stype);
        bundle.putString("auth", auth);
        bundle.putString("brandCode", brandCode);
        bundle.putString("brandName", brandName);
        bundle.putString("vin", vin);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(OnFragmentListener listener) {
        mListener = listener;
    }

    @Override
    protected int findLayoutId() {
        return R.layout.fragment_part;
    }

    @Override
    protected void initView() {
        // 配件列表
        partRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mPartAdapter = new PartAdapter();
        partRv.setAdapter(mPartAdapter);
        // 配件图片
        rvImg.setLayoutManager(new LinearLayoutManager(getContext()));
        mImgAdapter = new ModelPartImgAdapter();
        rvImg.setAdapter(mImgAdapter);
    }

    @Override
    protected void initData() {
        // Scoped to this fragment, so the ViewModel survives configuration changes but is not
        // shared with other fragments.
        mViewModel = ViewModelProviders.of(this).get(MaintenanceModelViewModel.class);
        mViewModel.mPartData.observe(this, new Observer<PartSearchVO>() {
            @Override
            public void onChanged(@Nullable PartSearchVO data) {
                hideLoading();
                ArrayList<PartSearchBean> list = data != null ? data.list : null;
                mImgAdapter.setData(list);
            }
        });

        // Empty tids means there is nothing to look up. mTids is read here because onTouchUp may
        // have stored it before the views existed.
        if (TextUtils.isEmpty(mTids)) {
            // 清除历史数据
            mImgAdapter.setData(null);
            mPartAdapter.setData(null);
            return;
        }
        showLoading();
        // Example: initData takes id 1 and a later onTouchUp takes id 2. When the reply tagged 1
        // arrives it fails the check below, and its only effect is hiding the loader.
        final int requestId = ++mPartRequestId;
        mViewModel.postPartNameList(mStype, mTids, mVin, mAuth, mBrandCode).observe(this, new Observer<List<PartNameBean>>() {
            @Override
            public void onChanged(@Nullable List<PartNameBean> data) {
                hideLoading();
                if (requestId != mPartRequestId) {
                    return;
                }
                if (data != null && !data.isEmpty()) {
                    flEmpty.setVisibility(View.GONE);
                } else {
                    flEmpty.setVisibility(View.VISIBLE);
                }
                // 清除历史数据
                mImgAdapter.setData(null);
                mPartAdapter.setData(data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPartCountEvent(PartCountEvent event) {
        // Rebinding makes every row read GlobalVar.sAccuratePart again, so the add icons match
        // changes made elsewhere.
        mPartAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in initListener. Because unregistering waits until
        // onDestroy, events still arrive while the fragment is only hidden or stopped.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // Guarded because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 配件列表的点击事件
        mPartAdapter.setOnItemClickListener(new PartAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String partName) {
                // 检索该组件对应的详细信息
                mViewModel.searchPart(partName, mAuth, mBrandCode, mVin);
            }

            @Override
            public void onAddPartClick(int position, String partName, String aliasName, View view) {
                if (mListener != null) {
                    mListener.onFragmentAdd(partName, aliasName, view);
                }
            }

            @Override
            public void onDeleteClick(int position, String partName) {
                if (mListener != null) {
                    mListener.onDeleteClick(position, partName);
                }
            }
        });
        // 配件图片的点击事件
        mImgAdapter.setOnItemClickListener(new ModelPartImgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PartSearchBean bean) {
                // 跳转配件图片详情
                ARouter.getInstance().build("/auto_part/intelligent/part_group_img_detail")
                        .withString("vin", mVin).withString("brandCode", mBrandCode)
                        .withString("mcid", bean.mcid)
                        .withString("num", bean.num)
                        .withString("mid", bean.mid)
                        .withString("subgroup", bean.subgroup)
                        .withString("pid", bean.pid)
                        .withString("pname", bean.label)
                        .navigation();
            }
        });

        // The same listener is attached to both lists, so whichever list is touched becomes the
        // sheet's nested scrolling child.
        partRv.addOnItemTouchListener(this);
        rvImg.addOnItemTouchListener(this);
    }

    public void onTouchUp(String tids) {
        // With the same tids nothing reloads, and any pending request stays the current one.
        if (TextUtils.equals(mTids, tids)) {
            return;
        }
        mTids = tids;
        // The id is bumped before the isAdded check, so a reply still pending for the old tids is
        // ignored even when the fragment is not attached. mTids is kept so initData can read it.
        final int requestId = ++mPartRequestId;
        if (!isAdded()) {
            return;
        }
        // 清除历史数据
        mImgAdapter.setData(null);
        mPartAdapter.setData(null);
        if (TextUtils.isEmpty(mTids)) {
            // No tids means an empty selection, so the empty view shows and no request is made.
            flEmpty.setVisibility(View.VISIBLE);
            return;
        }
        showLoading();
        mViewModel.postPartNameList(mStype, mTids, mVin, mAuth, mBrandCode).observe(this, new Observer<List<PartNameBean>>() {
            @Override
            public void onChanged(@Nullable List<PartNameBean> data) {
                hideLoading();
                if (requestId != mPartRequestId) {
                    return;
                }
                if (data != null && !data.isEmpty()) {
                    flEmpty.setVisibility(View.GONE);
                } else {
                    flEmpty.setVisibility(View.VISIBLE);
                }
                // 清除历史数据
                mImgAdapter.setData(null);
                mPartAdapter.setData(data);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i("dbg", "onHiddenChanged: " + hidden);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mStype = getArguments().getString("stype");
            mAuth = getArguments().getString("auth");
            mBrandCode = getArguments().getString("brandCode");
            mBrandName = getArguments().getString("brandName");
            mVin = getArguments().getString("vin");
        }
    }

    private OnFragmentListener mListener;

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so add and delete taps after that are dropped by the null checks.
        mListener = null;
    }

    public interface OnFragmentListener {
        void onFragmentAdd(String partName, String aliasName, View startView);

        void onDeleteClick(int position, String partName);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Runs for every touch event before the list handles it. It finds the CoordinatorLayout
        // child that holds this list and, if that child's behavior is a MoreBottomSheetBehavior,
        // tells the behavior to track this list.
        View scrollView = getCoordinatorParent(rv);
        ViewGroup.LayoutParams lp = scrollView.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) lp).getBehavior();
            if (behavior instanceof MoreBottomSheetBehavior) {
                ((MoreBottomSheetBehavior) behavior).setNestedScrollingChildRef(rv);
            }
        }
        // Returning false never takes the gesture away, so the list still scrolls and its rows
        // still get taps.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Walks up the parents until it finds one whose layout params come from CoordinatorLayout,
     * that is, a direct child of a CoordinatorLayout. Precondition: the view must lie inside a
     * CoordinatorLayout, because the walk has no other stopping point.
     */
    public View getCoordinatorParent(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        ViewGroup.LayoutParams lp = parent.getLayoutParams();
        if (lp instanceof CoordinatorLayout.LayoutParams) {
            return parent;
        } else {
            return getCoordinatorParent(parent);
        }
    }
}
