/*
 * Shows a bottom sheet for choosing a bank name from the bank list already held by the
 * activity-scoped BankCardViewModel. The list is read once when the view is created, and a text
 * box filters it through the adapter. Row taps go straight from the adapter to the outer listener,
 * and the sheet does not close itself on a pick. A Finish label appears only while the soft
 * keyboard is open, and it clears the search and hides the keyboard.
 */
package com.bellabex.autopart.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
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
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.dialog.LoadingDialog;
import com.bellabex.autopart.model.bean.BankCategoryBean;
import com.bellabex.autopart.ui.user.bank.BankCardViewModel;
import com.bellabex.autopart.util.SoftKeyboardStateHelper;
import com.bellabex.autopart.util.UiUtil;

public class SelectedBankNameDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private EditText etSearch;
    private TextView tvFinish;
    private SelectedBankNameAdapter mAdapter;
    private BankCardViewModel mViewModel;
    protected AlertDialog mLoadingDialog;
    private OnListener mListener;

    /**
     * No arguments are needed; an empty bundle is attached.
     */
    public static SelectedBankNameDialogFragment newInstance() {
        SelectedBankNameDialogFragment fragment = new SelectedBankNameDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_selected_bank_name, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        etSearch = view.findViewById(R.id.search_et);
        tvFinish = view.findViewById(R.id.finish_tv);
        RecyclerView mRvList = view.findViewById(R.id.rv_list);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter survives view recreation and keeps the listener it was built with.
        // setListener must therefore be called before the first onViewCreated, because later calls
        // do not reach the adapter.
        if (mAdapter == null) {
            mAdapter = new SelectedBankNameAdapter(mListener);
        }
        mRvList.setAdapter(mAdapter);
        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change re-filters with the whole current text, and an empty string
                // restores the full list.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
        // Using the activity as owner means this reads the same ViewModel instance that loaded
        // mBank elsewhere. getValue is a one-time read, so later changes to mBank are not shown
        // while the sheet is open.
        mViewModel = ViewModelProviders.of(getActivity()).get(BankCardViewModel.class);
        mAdapter.setData(mViewModel.mBank.getValue());
    }

    @Override
    public void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spacer:
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish_tv:
                // Clearing the text before hiding the keyboard returns the list to its unfiltered
                // state.
                etSearch.setText("");
                InputMethodManager imm = (InputMethodManager) UiUtil.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resets the filter through the text watcher so the next display starts with the full
        // list.
        etSearch.setText("");
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The sheet container is made transparent and full height, with a dp_720 peek height,
        // after the dialog has attached the view.
        View view = (View) getView().getParent();
        view.setBackground(new ColorDrawable(0));
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.height = ViewGroup.MarginLayoutParams.MATCH_PARENT;
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(view);
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    public interface OnListener {
        /**
         * Called by the adapter on every row tap, before the tapped row is marked as selected.
         */
        void onPick(BankCategoryBean bean);
    }
}
