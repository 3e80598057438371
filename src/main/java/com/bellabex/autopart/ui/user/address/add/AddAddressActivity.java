/*
 * Lets the user create a delivery address, or edit or delete the one passed in the intent under
 * "address". initView picks the mode from whether that extra is present and fills the form. The
 * region names and codes are kept in member strings. They come either from the existing address or
 * from the region picker, and are read back when saving. Saving and deleting go through
 * AddressViewModel, which returns LiveData. On a non-null result the screen posts an
 * UpdateAddressEvent on the default EventBus and finishes.
 */
package com.bellabex.autopart.ui.user.address.add;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.event.UpdateAddressEvent;
import com.bellabex.autopart.model.bean.AddressBean;
import com.bellabex.autopart.ui.dialog.ConfirmDialogFragment;
import com.bellabex.autopart.ui.dialog.SelectedAddressDialogFragment;
import com.bellabex.autopart.ui.user.address.AddressViewModel;
import com.bellabex.autopart.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加收货地址
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_text_count)
    TextView tvTextCount;
    @BindView(R.id.et_shop)
    EditText etShop;
    @BindView(R.id.swi_surplus)
    SwitchView swiSurplus;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    /**
     * Obtained in initData; every save and delete request goes through it.
     */
    private AddressViewModel mViewModel;

    /**
     * Address being edited; null means add mode, which hides the delete button and makes the save
     * button call addAddress instead of updateAddress.
     */
    private AddressBean mAddress;

    /**
     * Region names and codes are held apart from the tvLocation label because the save request
     * needs the codes, which the label does not carry; they are set from mAddress in edit mode or
     * from the picker in onChoose.
     */
    private String mProvince;

    private String mProvinceCode;

    private String mCity;

    private String mCityCode;

    private String mArea;

    private String mAreaCode;

    /**
     * The logistics fields are only assigned from mAddress, so in add mode they stay null and are
     * passed to addAddress as null.
     */
    private String mLogistics;

    private String mLogisticsCode;

    @Override
    protected void initView() {
        right.setVisibility(View.VISIBLE);

        // Reading the extra first decides title, button text, delete visibility and which request
        // save sends.
        mAddress = getIntent().getParcelableExtra("address");

        if (mAddress == null) {
            title.setText("添加收货地址");
            right.setText("完成");
            btnDelete.setVisibility(View.GONE);
        } else {
            title.setText("修改收货地址");
            right.setText("保存");
            btnDelete.setVisibility(View.VISIBLE);

            // Copying the region values means a save that never opens the picker keeps the
            // existing region and passes the mArea check.
            mProvince = mAddress.province;
            mProvinceCode = mAddress.province_code;
            mCity = mAddress.city;
            mCityCode = mAddress.city_code;
            mArea = mAddress.area;
            mAreaCode = mAddress.area_code;
            mLogistics = mAddress.logistics;
            mLogisticsCode = mAddress.logistics_code;

            etName.setText(mAddress.name);
            etPhone.setText(mAddress.mobile);
            tvLocation.setText(mAddress.pca);
            etAddress.setText(mAddress.address);
            // Seeds the counter, since the TextWatcher only fires on later edits; a 12-character
            // address shows "12/200".
            tvTextCount.setText(mAddress.address.length() + "/200");
            etShop.setText(mAddress.shop_name);
            // An is_default of 1 turns the switch on; any other value leaves it off.
            swiSurplus.setOpened(mAddress.is_default == 1);
        }
    }

    @Override
    protected void initData() {
        // Scoped to this activity, so the LiveData observed below is tied to its lifecycle.
        mViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
    }

    @Override
    protected void initListener() {
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw text including surrounding spaces, while the saved address is
                // trimmed.
                tvTextCount.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int findLayoutId() {
        return R.layout.activity_add_address;
    }

    @OnClick({R.id.left, R.id.right, R.id.tv_location, R.id.btn_delete})
    public void onViewClicked(View view) {
        // left closes, btn_delete confirms then deletes, tv_location opens the region picker, and
        // right validates and saves.
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;

            case R.id.btn_delete: {
                ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance(0);
                fragment.setTitle("提示");
                fragment.setMessage("确认删除？");
                fragment.setNegativeButton("取消");
                fragment.setPositiveButton("删除");
                // Runs only when the positive button is pressed; cancelling sends no request.
                fragment.setOnConfirmClickListener(() -> {
                    showLoading();
                    // mAddress is non-null here because the delete button is only visible in edit
                    // mode.
                    mViewModel.deleteAddress(mAddress.addr_id)
                            .observe(this, new Observer<String>() {
                                @Override
                                public void onChanged(String result) {
                                    // Loading is hidden on any result, but the toast, event and
                                    // finish happen only for a non-null result, so a failed delete
                                    // leaves the screen open.
                                    hideLoading();
                                    if (result != null) {
                                        ToastUtil.showToast("删除成功");
                                        EventBus.getDefault().post(new UpdateAddressEvent());
                                        finish();
                                    }
                                }
                            });
                });
                fragment.show(getSupportFragmentManager(), "alert");
            }
            break;

            case R.id.tv_location: {
                SelectedAddressDialogFragment fragment = SelectedAddressDialogFragment.newInstance();
                fragment.setListener(new SelectedAddressDialogFragment.OnChooseListener() {
                    @Override
                    public void onChoose(String province, String provinceCode, String city, String cityCode, String area, String areaCode) {
                        mProvince = province;
                        mProvinceCode = provinceCode;
                        mCity = city;
                        mCityCode = cityCode;
                        mArea = area;
                        mAreaCode = areaCode;

                        // The label joins the three names with no separator; the codes live only
                        // in the fields above.
                        tvLocation.setText(province + city + area);
                    }
                });
                fragment.show(getSupportFragmentManager(), "address");
            }
            break;

            case R.id.right: {
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String loaction = tvLocation.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                String shop = etShop.getText().toString().trim();
                // Maps the switch to 1 or 0, the same encoding read from is_default.
                int isDefault = swiSurplus.isOpened() ? 1 : 0;

                // Checks run in the order name, phone, detailed address, shop name, region; the
                // first failure shows a toast and returns before showLoading, so no spinner is
                // left showing.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showToast("请填写收货人");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请填写手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("请填写详细地址");
                    return;
                }
                if (TextUtils.isEmpty(shop)) {
                    ToastUtil.showToast("请填写店铺名称");
                    return;
                }
                // Region presence is judged by mArea, not the label text; null and empty both
                // fail.
                if (TextUtils.isEmpty(mArea)) {
                    ToastUtil.showToast("请选择地区");
                    return;
                }

                showLoading();

                // Add mode calls addAddress; edit mode calls updateAddress with the same arguments
                // plus addr_id.
                if (mAddress == null) {
                    mViewModel.addAddress(name, phone, mProvince, mProvinceCode,
                            mCity, mCityCode, mArea, mAreaCode, address, shop,
                            mLogistics, mLogisticsCode, isDefault)
                            .observe(this, result -> {
                                // As with delete, a null result only hides loading and keeps the
                                // form filled so the user can retry.
                                hideLoading();
                                if (result != null) {
                                    EventBus.getDefault().post(new UpdateAddressEvent());
                                    ToastUtil.showToast("添加成功");
                                    finish();
                                }
                            });
                } else {
                    mViewModel.updateAddress(mAddress.addr_id, name, phone, mProvince, mProvinceCode,
                            mCity, mCityCode, mArea, mAreaCode, address, shop,
                            mLogistics, mLogisticsCode, isDefault)
                            .observe(this, result -> {
                                hideLoading();
                                if (result != null) {
                                    EventBus.getDefault().post(new UpdateAddressEvent());
                                    ToastUtil.showToast("修改成功");
                                    finish();
                                }
                            });
                }
            }
            break;

            default:
                break;
        }
    }
}
