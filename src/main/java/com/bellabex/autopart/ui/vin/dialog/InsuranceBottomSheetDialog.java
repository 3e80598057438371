/*
 * Bottom sheet that holds an InsuranceAdapter under a search box, with a cancel button and a
 * finish button. The constructor inflates the layout, wires the adapter with the caller's list and
 * listener, then attaches the view. Picks go straight from the adapter to the listener and do not
 * close the sheet. Each text change runs the adapter's filter. The finish button and dismissal
 * both clear the text, which filters with an empty string and restores the full list. The finish
 * button is made visible when the keyboard helper reports the keyboard open and hidden when it
 * reports it closed.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.InsuranceBean;
import com.bellabex.autopart.util.SoftKeyboardStateHelper;
import com.bellabex.autopart.util.UiUtil;

import java.util.ArrayList;

/**
 * 选择保险公司
 */
public class InsuranceBottomSheetDialog extends BottomSheetDialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private InsuranceAdapter mAdapter;
    private RecyclerView rvInsurance;
    private EditText etSearch;
    private TextView tvFinish;

    private OnInsuranceListener mListener;
    /**
     * Passed to the adapter, which uses it as both its full list and its shown list.
     */
    private ArrayList<InsuranceBean> mData;

    public InsuranceBottomSheetDialog(@NonNull Context context, ArrayList<InsuranceBean> data, OnInsuranceListener listener) {
        super(context);
        mData = data;
        mListener = listener;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog_insurance, null);
        // initView runs before setContentView and needs mData and mListener, so both must be
        // assigned first.
        initView(view);
        setContentView(view);
        // Valid only after setContentView, when the inflated view has been placed in the sheet
        // container. Clearing the container's colour leaves only the inflated layout drawn.
        View parent = (View) view.getParent();
        parent.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior.from(parent)
                .setPeekHeight(UiUtil.getAppContext().getResources().getDimensionPixelSize(R.dimen.dp_640));
        setOnDismissListener(this);

        // The finish button takes space only while the helper reports the keyboard as open.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                tvFinish.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSoftKeyboardClosed() {
                tvFinish.setVisibility(View.GONE);
            }
        });
    }

    private void initView(View view) {
        etSearch = view.findViewById(R.id.search_et);
        tvFinish = view.findViewById(R.id.finish_tv);
        rvInsurance = view.findViewById(R.id.rv_insurance);
        tvFinish.setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        rvInsurance.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InsuranceAdapter(mListener);
        mAdapter.setData(mData);
        rvInsurance.setAdapter(mAdapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filter.filter runs the work on a background thread and drops earlier requests
                // that have not started yet, so fast typing applies only the latest text.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This constructor and the next only pass through to BottomSheetDialog. They inflate no view
     * and leave the adapter, search box and listener null.
     */
    public InsuranceBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected InsuranceBottomSheetDialog(@NonNull Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish_tv:
                // Clearing the text fires onTextChanged with an empty string, which restores the
                // unfiltered list before the keyboard is hidden.
                etSearch.setText("");
                InputMethodManager mImm = (InputMethodManager)UiUtil.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (mImm != null) {
                    // Needs the search box's window token. When the service lookup returns null,
                    // the keyboard is left as it is.
                    mImm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The next showing of this dialog starts unfiltered. The adapter is kept, so its pick
        // stays marked.
        etSearch.setText("");
    }

    public interface OnInsuranceListener {
        void onPickInsurance(InsuranceBean bean);
    }
}
