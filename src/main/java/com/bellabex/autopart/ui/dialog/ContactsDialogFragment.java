/*
 * Shows a framed dialog listing a seller's contacts and lets the user phone one or open a chat
 * with one. The seller uid comes in through newInstance. OrderViewModel loads the contacts, and
 * the result is observed into ContactsAdapter. The adapter's call callback opens the dialer. Its
 * IM callback asks the view model for the contact's IM account and opens a peer-to-peer session
 * through SessionHelper, or shows a toast when no account is returned.
 */
package com.bellabex.autopart.ui.dialog;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.session.SessionHelper;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.SellerContactBean;
import com.bellabex.autopart.ui.order.OrderViewModel;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.util.List;

/**
 * 描述：联系人列表
 */
public class ContactsDialogFragment extends DialogFragment {
    private ContactsAdapter mAdapter;
    private String mSellerUid;
    private OrderViewModel mViewModel;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any exception thrown by the normal show is printed and swallowed, so the dialog is not
        // shown but the caller keeps running.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ContactsDialogFragment() {
        // No-frame style with the DialogRadius theme; set in the constructor so it is in place
        // before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.DialogRadius);
    }

    public static ContactsDialogFragment newInstance(String sellerUid) {
        ContactsDialogFragment fragment = new ContactsDialogFragment();
        Bundle args = new Bundle();
        args.putString("seller_uid", sellerUid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSellerUid = getArguments().getString("seller_uid");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog spans the screen width minus 40dp, with its height following the content.
        int width = (int) UiUtil.getWidthInPx() - UiUtil.dip2px(40);
        getDialog().getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_contacts, container, false);
        RecyclerView rvTime = view.findViewById(R.id.rv_time);
        rvTime.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
                // Caps the list's measured height at dp_360 with AT_MOST, so a short list wraps
                // its rows and a longer one stops at that height and scrolls.
                super.setMeasuredDimension(childrenBounds, wSpec,
                        View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.dp_360), View.MeasureSpec.AT_MOST));
            }
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> dismiss());
        mAdapter = new ContactsAdapter();
        rvTime.setAdapter(mAdapter);
        mAdapter.setListener(new ContactsAdapter.OnListener() {
            @Override
            public void onCall(int position, SellerContactBean sellerContactBean) {
                String phone = sellerContactBean.phone;
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                dismiss();
            }

            @Override
            public void onIm(int position, SellerContactBean sellerContactBean) {
                // mViewModel is assigned later in onCreateView, but this runs only on a tap, after
                // the view is created. The observer is tied to the fragment's lifecycle and closes
                // the dialog only when an accid is present.
                mViewModel.getContactIm(sellerContactBean.contact_uid).observe(ContactsDialogFragment.this, contactDetailsBean -> {
                    if (contactDetailsBean != null && !TextUtils.isEmpty(contactDetailsBean.accid)) {
                        SessionHelper.startP2PSession(getContext(), contactDetailsBean.accid);
                        dismiss();
                    } else {
                        ToastUtil.showToast("还没有开启即时通讯");
                    }
                });
            }
        });
        // ViewModelProviders.of(this) scopes the view model to this dialog fragment.
        mViewModel = ViewModelProviders.of(this).get(OrderViewModel.class);
        // Each emitted list replaces the adapter's data.
        mViewModel.getOrderContact(mSellerUid).observe(this, new Observer<List<SellerContactBean>>() {
            @Override
            public void onChanged(List<SellerContactBean> sellerContactBeans) {
                mAdapter.setData(sellerContactBeans);
            }
        });
        return view;
    }
}
