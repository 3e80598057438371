/*
 * A bottom-sheet dialog where the user types a VIN or taps a past search, and the search request
 * is handed to the listener set through setOnVinSearchListener; the dialog itself only collects
 * the input. Past searches come from a fragment-scoped VinViewModel, whose mHistoryData is
 * observed and then requested in initData, after initView has created the adapter it fills. The
 * host reports failures by calling searchFail, which shows the result panel, and the next text
 * edit hides that panel again. onActivityCreated strips the window dim and background and
 * stretches the sheet container to full height.
 */
package com.bellabex.autopart.ui.vin;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bellabex.autopart.R;
import com.bellabex.autopart.model.bean.VinHistoryBean;
import com.bellabex.autopart.util.CapTransformMethod;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.widget.ClearWithIconEditText;

import java.util.List;

/**
 * VIN查找DIALOG
 */
public class VinQueryDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Receives every search the user starts; while it is null, Enter only hides the keyboard and a
     * history tap only fills the text field.
     */
    private OnVinSearchListener mListener;

    /**
     * These view fields are bound in onViewCreated and stay null before it, so initView, onResume
     * and searchFail must not run earlier.
     */
    private ClearWithIconEditText vinEt;
    private RecyclerView historyRv;
    private VinHistoryAdapter mHistoryAdapter;
    private VinViewModel mViewModel;
    private View searchLL;
    private TextView searchResult;

    public VinQueryDialogFragment() {
    }

    /**
     * The argument Bundle is empty; nothing in this class reads it back.
     */
    public static VinQueryDialogFragment newInstance() {
        VinQueryDialogFragment fragment = new VinQueryDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnVinSearchListener(OnVinSearchListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vin_query_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spacer is the area outside the visible sheet; a tap on it reaches onClick, which
        // dismisses the dialog.
        view.findViewById(R.id.spacer).setOnClickListener(this);
        vinEt = view.findViewById(R.id.vin_et);
        historyRv = view.findViewById(R.id.history_rv);
        searchLL = view.findViewById(R.id.search_ll);
        searchResult = view.findViewById(R.id.search_result);

        // initView must run first, because the history observer registered in initData writes into
        // mHistoryAdapter, which initView creates.
        initView();
        initData();

    }

    private void initView() {
        // A transformation method changes only how the text is shown, so the code that reads
        // getText() below uppercases the raw text itself.
        vinEt.setTransformationMethod(new CapTransformMethod());
        vinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the failure panel that searchFail made visible, so an old error
                // never stays under a new VIN.
                searchLL.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        vinEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions usually come with a null KeyEvent, so the null check is needed
                // before the hardware Enter key test.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (mListener != null) {
                        String vin = vinEt.getText().toString().toUpperCase();
                        // A typed VIN carries no brand code, so an empty string is passed; history
                        // taps pass the brand stored with that entry.
                        mListener.onSearchVin(vin, "");
                    }
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    // Returning true consumes the action so the editor does not also handle Enter
                    // itself.
                    return true;
                }
                return false;
            }
        });
        historyRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mHistoryAdapter = new VinHistoryAdapter();
        historyRv.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setOnHistoryClickListener(data -> {
            // setText also fires the TextWatcher above, so the failure panel is hidden before the
            // new search starts.
            vinEt.setText(data.vin);
            if (mListener != null) {
                String vin = vinEt.getText().toString().toUpperCase();
                mListener.onSearchVin(vin, data.brandCode);
            }
        });

    }

    private void initData() {
        // Scoped to this fragment, so history loads per dialog instance and the data survives
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(VinViewModel.class);
        mViewModel.mHistoryData.observe(this, new Observer<List<VinHistoryBean>>() {
            @Override
            public void onChanged(List<VinHistoryBean> vinHistoryBeans) {
                mHistoryAdapter.setData(vinHistoryBeans);
            }
        });
        mViewModel.vinHistory();
    }


    @Override
    public void onResume() {
        super.onResume();
        //延迟弹出键盘
        vinEt.postDelayed(() -> {
            vinEt.requestFocus();
            InputMethodManager imm = (InputMethodManager) vinEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(vinEt, 0);
        }, 500);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A transparent window background and a dim of 0 leave the host screen fully visible
        // around the sheet.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().getAttributes().dimAmount = 0.0f;

        // The parent is the bottom-sheet container; it is made transparent and MATCH_PARENT so
        // only the layout's own drawing shows, and the peek height comes from R.dimen.dp_720.
        View parent = (View) getView().getParent();
        parent.setBackground(new ColorDrawable(Color.TRANSPARENT));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.spacer) {
            dismiss();
        }
    }

    /**
     * Shows msg with an icon above it; code -1 selects img_wangluo and every other code selects
     * img_chabudao, e.g. searchFail(-1, msg) gets the first and searchFail(0, msg) the second.
     */
    public void searchFail(int code, String msg) {
        searchLL.setVisibility(View.VISIBLE);
        searchResult.setText(msg);
        int icon = code == -1 ? R.drawable.img_wangluo : R.drawable.img_chabudao;

        Drawable drawable = ContextCompat.getDrawable(UiUtil.getAppContext(), icon);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // intrinsic size first or nothing would be drawn.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        searchResult.setCompoundDrawables(null, drawable, null, null);
    }

}
