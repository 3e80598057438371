/*
 * Shows a bottom sheet where the user picks a car series for one brand. When the view is created,
 * it fetches the list through the activity-scoped VinViewModel and shows a loading dialog until a
 * new value reaches the LiveData. Text typed in the search field filters the adapter on each
 * change. The finish button is visible only while the soft keyboard is open; it clears the search
 * and hides the keyboard. The adapter reports the pick through OnListener.
 */
package com.bellabex.autopart.ui.vin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.dialog.LoadingDialog;
import com.bellabex.autopart.model.bean.BrandModelDataBean;
import com.bellabex.autopart.ui.vin.VinViewModel;
import com.bellabex.autopart.util.SoftKeyboardStateHelper;
import com.bellabex.autopart.util.UiUtil;

import java.util.List;

/**
 * 选择车系
 */
public class SelectedCarSeriesDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Built only once in onViewCreated, so the same instance and its data are reused if the
     * fragment's view is created again.
     */
    private SelectedCarSeriesAdapter mAdapter;
    private String mBrandCode;
    private String mMcid;
    private VinViewModel mViewModel;
    private EditText etSearch;
    private TextView tvFinish;
    private OnListener mListener;
    /**
     * Created lazily by showLoading and reused; hideLoading dismisses it but keeps the instance.
     */
    protected AlertDialog mLoadingDialog; // 加载对话框

    /**
     * Brand code and mcid travel in the arguments Bundle so they survive fragment recreation;
     * onCreate reads them back and uses "" when a key is absent.
     */
    public static SelectedCarSeriesDialogFragment newInstance(String brandCode, String mcid) {
        SelectedCarSeriesDialogFragment fragment = new SelectedCarSeriesDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("brandCode", brandCode);
        bundle.putString("mcid", mcid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The adapter is given the listener only when it is first built in onViewCreated, so this must
     * be called before the view is created for picks to reach it.
     */
    public void setListener(OnListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mBrandCode = arguments.getString("brandCode", "");
            mMcid = arguments.getString("mcid", "");
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Clearing the field fires the TextWatcher, which resets the adapter filter to "" so the
        // next showing starts unfiltered.
        etSearch.setText("");
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment's root view sits inside the bottom sheet container; that parent gets a
        // transparent background and a height that fills its parent.
        View v = (View) getView().getParent();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        v.setBackground(new ColorDrawable(Color.TRANSPARENT));
        //bottomsheet布局的高度填满父布局
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // The peek height sets how tall the sheet is when first expanded, taken from the dp_720
        // dimension resource.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) v);
        //设置bottomsheet的初始高度
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_selected_car_series, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        etSearch = view.findViewById(R.id.search_et);
        tvFinish = view.findViewById(R.id.finish_tv);
        RecyclerView recyclerView = view.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (mAdapter == null) {
            mAdapter = new SelectedCarSeriesAdapter(mListener);
        }
        recyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        tvFinish.setOnClickListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every keystroke with the full current text, not just the
                // change.
                mAdapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Ties the finish button's visibility to the soft keyboard state, so it appears only while
        // typing.
        final SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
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
        // Scoped to the activity, so the series list outlives this dialog and may still hold a
        // result from an earlier opening.
        mViewModel = ViewModelProviders.of(getActivity()).get(VinViewModel.class);
        // Taken before observing because LiveData delivers its current value to a new observer at
        // once; comparing by reference against this snapshot keeps that old list from replacing
        // the loading state.
        final List<BrandModelDataBean> previousData = mViewModel.mSeriesData.getValue();
        mViewModel.mSeriesData.observe(this, new Observer<List<BrandModelDataBean>>() {
            @Override
            public void onChanged(List<BrandModelDataBean> data) {
                // The value held from an earlier request is not the answer to this one.
                if (previousData != null && data == previousData) {
                    return;
                }
                hideLoading();
                // Reached only for a list other than the snapshot, for example the response to the
                // request below, or any value when the snapshot was null.
                mAdapter.setData(data);
            }
        });
        // The loading dialog goes up before the request; the first emission that passes the
        // reference check hides it.
        showLoading();
        // Requests series for this brand with an empty second argument; the answer arrives through
        // mSeriesData.
        mViewModel.carModel(mBrandCode, "");
    }

    @Override
    public void onDestroy() {
        // Also drops the reference so a destroyed fragment does not keep the dialog.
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
            // Tapping the spacer view or the cancel button closes the sheet the same way.
            case R.id.spacer:
            case R.id.cancel:
                dismiss();
                break;
            case R.id.finish_tv:
                // Clearing the text resets the filter through the TextWatcher; the keyboard is
                // then hidden using the search field's window token.
                etSearch.setText("");
                InputMethodManager inputMethodManager = (InputMethodManager) UiUtil.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                }
                break;
        }
    }

    /**
     * Callback the adapter uses to hand back the chosen series.
     */
    public interface OnListener {
        void onPick(BrandModelDataBean data);
    }
}
