/*
 * A bottom sheet that picks a province, city and area in three steps and reports the names and
 * codes together. A horizontal title strip shows the path chosen so far, ending with a "请选择"
 * placeholder, while the main list shows the options for the current level. Each level is
 * requested through AddressViewModel.chooseAddress with the picked item's code and type; the
 * observed LiveData fills the list and hides the loading dialog. Choosing an item of type "3" ends
 * the flow by calling onChoose with all six values and dismissing.
 */
package com.bellabex.autopart.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.bellabex.autopart.model.bean.AddressChooseBean;
import com.bellabex.autopart.ui.user.address.AddressViewModel;

public class SelectedAddressDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    private OnChooseListener mListener;

    private AddressViewModel mViewModel;
    private SelectAddressAdapter mAdapter;
    private SelectAddressTitleAdapter titleAdapter;

    /**
     * Filled as the user goes down the levels: type "1" sets province, "2" sets city and "3" sets
     * area, each with its matching code field.
     */
    private String province;
    private String city;
    private String area;

    private String provinceCode;
    private String cityCode;
    private String areaCode;

    public SelectedAddressDialogFragment() {

    }

    public static SelectedAddressDialogFragment newInstance() {
        SelectedAddressDialogFragment fragment = new SelectedAddressDialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setListener(OnChooseListener listener) {
        mListener = listener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View parent = (View) getView().getParent();
        parent.setBackground(new ColorDrawable(Color.TRANSPARENT));

        // Sets the container height to MATCH_PARENT on its existing layout params, and the peek
        // height below decides how far the sheet opens.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;

        BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        behavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.dp_720));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_selected_address, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView titleList = view.findViewById(R.id.title_list);
        RecyclerView list = view.findViewById(R.id.list);

        titleList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        titleAdapter = new SelectAddressTitleAdapter();
        titleList.setAdapter(titleAdapter);

        mAdapter = new SelectAddressAdapter(new SelectAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String type, AddressChooseBean.ListBean ls) {
                // Type "3" is the last level. Without a listener the area is stored, but the sheet
                // stays open.
                if (TextUtils.equals(type, "3")) {
                    area = ls.name;
                    areaCode = ls.code;

                    if (mListener != null){
                        mListener.onChoose(province, provinceCode, city, cityCode, area, areaCode);
                        dismiss();
                    }
                } else {
                    if (TextUtils.equals(type, "1")) {
                        province = ls.name;
                        provinceCode = ls.code;
                    } else if (TextUtils.equals(type, "2")) {
                        city = ls.name;
                        cityCode = ls.code;
                    }

                    // Inserts the picked name just before the last title so the placeholder stays
                    // at the end. For example, with titles [P, 请选择] the size is 2, so a city name
                    // goes in at index 1.
                    titleAdapter.addData(titleAdapter.mData.size() -1, ls.name);
                    showLoading();
                    // Requests the next level using the picked code and type; the loading dialog
                    // stays up until the observer receives the result.
                    mViewModel.chooseAddress(ls.code, type);
                }
            }
        });
        list.setAdapter(mAdapter);

        view.findViewById(R.id.spacer).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);

        // Seeds the title strip with the placeholder that later names are inserted in front of.
        titleAdapter.addData(0, "请选择");

        // Scoped to this fragment through ViewModelProviders.of(this), and observed with the
        // fragment as lifecycle owner.
        mViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        mViewModel.mAddressChooseData.observe(this, new Observer<AddressChooseBean>() {
            @Override
            public void onChanged(AddressChooseBean bean) {
                hideLoading();
                if (bean != null) {
                    // bean.type tells the adapter which level the list holds, and the adapter
                    // passes it back in onItemClick. A null result only hides the loading dialog.
                    mAdapter.setData(bean.type, bean.list);
                }
            }
        });
        showLoading();
        // Starts at the top level with an empty parent code and type "0".
        mViewModel.chooseAddress("", "0");
    }

    /**
     * Created on the first showLoading call and reused afterwards; onDestroy dismisses it and
     * drops the reference.
     */
    protected AlertDialog mLoadingDialog;

    @Override
    public void onDestroy() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getContext());
        }
        mLoadingDialog.show();
    }

    public void hideLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
            // Tapping the spacer closes the sheet, just as cancel does.
            case R.id.spacer:
                dismiss();
                break;
        }
    }

    public interface OnChooseListener {
        void onChoose(String province, String provinceCode, String city, String cityCode, String area, String areaCode);
    }
}
