/*
 * Shows a bottom sheet in which the user drills down through bank branch data, starting with a
 * request for cities under an empty code. When a row is picked, its level decides the next step:
 * level "2" fetches branches for the stored bank code and name plus the row's code, any other
 * non-empty level fetches cities under the row's code, and a row with no level is handed to the
 * outer listener. Every response arrives through the observed mBankBranchData, which hides the
 * loading dialog and replaces the rows. A title strip gains one entry per drill-down step, and the
 * search box filters whatever rows are currently shown.
 */
package com.bellabex.autopart.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.dialog.LoadingDialog;
import com.bellabex.autopart.model.bean.BankBranchBean;
import com.bellabex.autopart.ui.user.bank.BankCardViewModel;
import com.bellabex.autopart.util.SoftKeyboardStateHelper;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;

/**
 * The outer listener set through setListener only receives final picks, meaning rows whose level
 * is empty; intermediate picks are handled here.
 */
public class SelectedBankBranchDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private EditText etSearch;
    private TextView tvFinish;
    /**
     * Breadcrumb titles; it is seeded with one prompt entry in onViewCreated, and each picked name
     * is added just ahead of the last entry.
     */
    private SelectAddressTitleAdapter titleAdapter;
    private SelectedBankBranchAdapter mAdapter;
    private BankCardViewModel mViewModel;
    protected AlertDialog mLoadingDialog;
    private String mBankCode;
    private String mBankName;
    private SelectedBankBranchAdapter.OnListener mListener;

    /**
     * Bank code and name go into the arguments so they survive fragment recreation; onCreate reads
     * them back with "" as the default.
     */
    public static SelectedBankBranchDialogFragment newInstance(String bankCode, String bankName) {
        SelectedBankBranchDialogFragment fragment = new SelectedBankBranchDialogFragment();
        Bundle args = new Bundle();
        args.putString("bank_code", bankCode);
        args.putString("bank_name", bankName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mBankCode = getArguments().getString("bank_code", "");
            mBankName = getArguments().getString("bank_name", "");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Setting empty text fires the search watcher, which filters with "" and restores the full
        // list. This relies on onViewCreated having assigned etSearch.
        etSearch.setText("");
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The parent of the fragment's view is the bottom sheet container. It is given a
        // transparent background and full height, and its peek height comes from dp_720 so the
        // sheet opens tall. This needs the dialog to have attached the view already, which is why
        // it runs here.
        View view = (View) getView().getParent();
        view.setBackground(new ColorDrawable(0));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    public void setListener(SelectedBankBranchAdapter.OnListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_selected_bank_branch, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        etSearch = view.findViewById(R.id.search_et);
        tvFinish = view.findViewById(R.id.finish_tv);
        RecyclerView titleList = view.findViewById(R.id.title_list);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        titleList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        titleAdapter = new SelectAddressTitleAdapter();

        titleList.setAdapter(titleAdapter);
        mAdapter = new SelectedBankBranchAdapter(new SelectedBankBranchAdapter.OnListener() {
            @Override
            public void onPick(BankBranchBean bean) {
                // An empty level marks a leaf row, which is passed outward. Any other level
                // triggers a new request, and the reply replaces this list through the observer in
                // initData.
                if (TextUtils.isEmpty(bean.level)) {
                    if (mListener != null) {
                        mListener.onPick(bean);
                    }
                } else {
                    if (TextUtils.equals(bean.level, "2")) {
                        // Example: titles start as [prompt]. Picking a city X adds X at index 0,
                        // giving [X, prompt]. Picking a level "2" row Y first swaps the last entry
                        // for the branch prompt, then adds Y at index 1, giving [X, Y, branch
                        // prompt].
                        titleAdapter.mData.set(titleAdapter.mData.size() - 1, "请选择网点");
                        showLoading();
                        mViewModel.bankBranch(mBankCode, mBankName, bean.code);
                    } else {
                        showLoading();
                        mViewModel.bankCity(bean.code);
                    }
                    // size() - 1 is never negative here, because the prompt added in onViewCreated
                    // is present before any row can be tapped.
                    titleAdapter.addData(titleAdapter.mData.size() - 1, bean.name);
                }
            }
        });
        rvList.setAdapter(mAdapter);
        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        // This must precede any pick, since onPick indexes titleAdapter.mData.size() - 1.
        titleAdapter.addData(0, "请选择");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters the current rows with the full box text.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The Finish label is shown only while the soft keyboard is open.
        new SoftKeyboardStateHelper(view).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardSize) {
                tvFinish.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                tvFinish.setVisibility(View.GONE);
            }
        });
        // Scoped to this fragment rather than the activity, so branch data is not shared with
        // other screens. It must be set before initData, which observes and calls it.
        mViewModel = ViewModelProviders.of(this).get(BankCardViewModel.class);
        initData();
    }

    @Override
    public void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * A single LoadingDialog is created lazily and reused for every request; onDestroy dismisses
     * it and drops the reference.
     */
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.show();
    }

    private void initData() {
        // The observation is bound to this fragment's lifecycle. A null list still hides the
        // loading dialog but leaves the current rows in place.
        mViewModel.mBankBranchData.observe(this, new Observer<ArrayList<BankBranchBean>>() {
            @Override
            public void onChanged(ArrayList<BankBranchBean> bankBranchBeans) {
                hideLoading();
                if (bankBranchBeans != null) {
                    mAdapter.setData(bankBranchBeans);
                }
            }
        });
        showLoading();
        // An empty code asks for the top level of cities, which the first tap then drills into.
        mViewModel.bankCity("");
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spacer:
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish_tv:
                // The search is cleared before the keyboard is hidden, so the list returns to
                // unfiltered. The window token of the search box identifies which input to close.
                etSearch.setText("");
                InputMethodManager imm = (InputMethodManager) UiUtil.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }
                break;
        }
    }
}
