/*
 * Shows and edits the user's delivery address. initData first observes the view model's address
 * and fills the form from it, then requests the address list. The province, city and area strings
 * stored from that address are shared with the region picker, which reads them to preselect its
 * entries and overwrites them when the user makes a choice. Tapping the region text parses a
 * bundled province JSON asset into three nested lists and opens a three-column picker. Tapping
 * save sends the form together with those three strings, and on success posts an AddressEvent and
 * closes the screen.
 */
package com.bellabex.autopart.ui.mine;

import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseActivity;
import com.bellabex.autopart.events.AddressEvent;
import com.bellabex.autopart.model.bean.JsonBean;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/auto_part/user/address")
public class AddressActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.address_et)
    EditText addressEt;

    /**
     * Kept separate from cityTv because the save request and the picker's preselection need the
     * three parts one by one, not the joined display text.
     */
    private String province;
    private String city;
    private String area;

    private AddressViewModel mViewModel;
    /**
     * Id of the address loaded from the server. It stays null until that load delivers a value,
     * and it is sent unchanged with the update.
     */
    private String mAddressId;

    @Override
    protected int findLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initView() {
        title.setText("收货地址");
    }

    @Override
    protected void initData() {
        mViewModel = ViewModelProviders.of(this).get(AddressViewModel.class);
        // The observer is registered before addressList runs so the first delivered address
        // reaches the form. If the server returns no addresses, the observer never fires and the
        // fields stay empty.
        mViewModel.mAddressData.observe(this, addressBean -> {
            mAddressId = addressBean.address_id;
            province = addressBean.province;
            city = addressBean.city;
            area = addressBean.district;

            nameEt.setText(addressBean.name);
            phoneEt.setText(addressBean.phone);
            // For example, province A, city B and district C are shown as "A-B-C".
            String format = String.format("%s-%s-%s", province, city, area);
            cityTv.setText(format);
            addressEt.setText(addressBean.street);
        });
        mViewModel.addressList();
    }

    @OnClick({R.id.left, R.id.city_tv, R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.city_tv:
                loadJsonData();
                break;
            case R.id.save_tv:
                // Save sends whatever province, city and area hold right now, which can be null if
                // neither the loaded address nor the picker has set them.
                showLoading();
                String name = nameEt.getText().toString().trim();
                String phone = phoneEt.getText().toString().trim();
                String address = addressEt.getText().toString().trim();
                // A failed update sets the result to null, so the observer then only hides the
                // loading indicator and the screen stays open.
                mViewModel.updateAddress(mAddressId, name, phone, province, city, area, address).observe(this, s -> {
                    hideLoading();
                    if (!TextUtils.isEmpty(s)) {
                        EventBus.getDefault().post(new AddressEvent());
                        ToastUtil.showToast("修改成功");
                        finish();
                    }
                });
                break;
        }
    }

    public void loadJsonData() {
        // The picker columns line up by index: options2Items.get(i) holds the city names of
        // province i, and options3Items.get(i).get(j) holds the areas of city j in province i.
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

        String region = getJson(UiUtil.getAppContext(), "province.json");
        Gson gson = new Gson();
        ArrayList<JsonBean> provinceList = gson.fromJson(region, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());
        int selectedProvince = 0;
        int selectedCity = 0;
        int selectedArea = 0;
        // The preselected indices start at 0 and are found by name. City and area names are
        // compared in every province and city, so a same-named city or area in a later province
        // overwrites an earlier match.
        for (int i = 0; i < provinceList.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();
            ArrayList<ArrayList<String>> areaList_in_the_city = new ArrayList<>();
            String provinceName = provinceList.get(i).getName();

            //设置已选择的省份
            if (TextUtils.equals(province, provinceName)) {
                selectedProvince = i;
            }

            for (int j = 0; j < provinceList.get(i).getCityList().size(); j++) {
                String city_name = provinceList.get(i).getCityList().get(j).getName();
                cityList.add(city_name);
                ArrayList<String> areaList = new ArrayList<>();
                // A city with no areas gets one empty entry, so the third column always has at
                // least one item and index 0 resolves. Choosing it sets area to an empty string,
                // shown for example as "A-B-".
                if (provinceList.get(i).getCityList().get(j).getArea() == null ||
                        provinceList.get(i).getCityList().get(j).getArea().size() == 0) {
                    areaList.add("");
                } else {
                    areaList.addAll(provinceList.get(i).getCityList().get(j).getArea());
                }
                //设置已选择的城市
                if (TextUtils.equals(city, city_name)) {
                    selectedCity = j;
                }
                areaList_in_the_city.add(areaList);
                for (int k = 0; k < areaList.size(); k++) {
                    String area_name = areaList.get(k);
                    //设置已选择的区域
                    if (TextUtils.equals(area, area_name)) {
                        selectedArea = k;
                    }
                }
            }
            options2Items.add(cityList);
            options3Items.add(areaList_in_the_city);
        }
        onLoadJsonData(provinceList, options2Items, options3Items, selectedProvince, selectedCity, selectedArea);
    }

    /**
     * Reads the asset line by line and joins the lines with no separator between them. On an
     * IOException it returns whatever was read before the failure.
     */
    private String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void onLoadJsonData(ArrayList<JsonBean> options1Items,
                               ArrayList<ArrayList<String>> options2Items, ArrayList<ArrayList<ArrayList<String>>> options3Items,
                               int selectedProvince, int selectedCity, int selectedArea) {//条件选择器初始化
        // The picker returns one index per column, and the listener maps those indices back
        // through the same three lists passed to setPicker below.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                String format = String.format("%s-%s-%s", province, city, area);
                cityTv.setText(format);
            }
        }).setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setDividerColor(Color.parseColor("#d8d8d8"))
                .setTextColorCenter(Color.parseColor("#333333")) 
                .setContentTextSize(16)
                .setSelectOptions(selectedProvince, selectedCity, selectedArea)
                .setBackgroundId(0xcc000000) //设置外部遮罩颜色
                .build();
        // The lists must keep the nesting used to build them, so the indices the listener reads
        // match the entries shown in each column.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }
}
