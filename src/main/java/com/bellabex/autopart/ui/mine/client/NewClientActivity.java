/*
 * Collects a new client's contact, company, invoice, delivery and region details plus two picture
 * sets, and submits them as a registration through UserViewModel. initView sets up two
 * three-column picture grids, and initData starts the company type request. initListener records
 * in mAddPicType which grid asked for pictures before it opens the picker. Picked images come back
 * through takeSuccess; they are uploaded, and the returned strings are appended to that grid. The
 * region picker reads province.json from assets, preselects the saved region, and stores the
 * chosen province, city and area in fields that submit sends with the form.
 */
package com.bellabex.autopart.ui.mine.client;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseTakePhotoActivity;
import com.bellabex.autopart.model.bean.CompanyTypeBean;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.JsonBean;
import com.bellabex.autopart.ui.mine.UserViewModel;
import com.bellabex.autopart.util.GridSpacingItemDecoration;
import com.bellabex.autopart.util.ToastUtil;
import com.bellabex.autopart.util.UiUtil;
import com.bellabex.autopart.util.UserManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/auto_part/user/new_repair")
public class NewClientActivity extends BaseTakePhotoActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.username_et)
    EditText usernameEt;
    @BindView(R.id.company_type_tv)
    TextView companyTypeTv;
    @BindView(R.id.company_name_et)
    EditText companyNameEt;
    @BindView(R.id.invoice_title_et)
    EditText invoiceTitleEt;
    @BindView(R.id.invoice_number_et)
    EditText invoiceNumberEt;
    @BindView(R.id.address_name_et)
    EditText addressNameEt;
    @BindView(R.id.address_phone_et)
    EditText addressPhoneEt;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.address_et)
    EditText addressEt;
    @BindView(R.id.logistics_et)
    EditText logisticsEt;
    @BindView(R.id.license_rv)
    RecyclerView licenseRv;
    @BindView(R.id.signboard_rv)
    RecyclerView signboardRv;

    /**
     * Picture grids for the license and signboard images; each receives one initial ImageBean in
     * initView before any picture is picked.
     */
    private PicturesAdapter mLicenseAdapter;
    private PicturesAdapter mSignboardAdapter;
    private UserViewModel mViewModel;
    /**
     * 1 selects the license grid; any other value selects the signboard grid in takeSuccess and
     * configLimit. It is set just before the picker opens, so both methods act on the grid whose
     * add button was tapped.
     */
    private int mAddPicType;
    /**
     * Region parts are null until the region picker is confirmed. loadJsonData uses them to
     * preselect a position, and submit sends them as they are.
     */
    private String province;
    private String city;
    private String area;


    @Override
    protected int findLayoutId() {
        return R.layout.activity_new_client;
    }

    @Override
    protected void initView() {
        title.setText("新增修理厂");
        // Nested scrolling is turned off on both grids so they do not take scroll gestures as
        // nested scrolling children.
        licenseRv.setNestedScrollingEnabled(false);
        signboardRv.setNestedScrollingEnabled(false);

        mLicenseAdapter = new PicturesAdapter();
        mLicenseAdapter.addImage(new ImageBean(""));
        // One decoration with 3 columns and 5 dp spacing is shared by both grids; its column count
        // must match the 3-column GridLayoutManager span.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, UiUtil.dip2px(5), false);
        licenseRv.setLayoutManager(new GridLayoutManager(this, 3));
        licenseRv.addItemDecoration(itemDecoration);
        licenseRv.setAdapter(mLicenseAdapter);

        mSignboardAdapter = new PicturesAdapter();
        mSignboardAdapter.addImage(new ImageBean(""));
        signboardRv.setLayoutManager(new GridLayoutManager(this, 3));
        signboardRv.addItemDecoration(itemDecoration);
        signboardRv.setAdapter(mSignboardAdapter);


    }

    @Override
    protected void initData() {
        // Scoped to this activity, so the same UserViewModel is returned across configuration
        // changes. The company type picker later reads mViewModel.mCompanyTypeData; if that has no
        // value yet, the picker opens with no options.
        mViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        mViewModel.companyTypeList();
    }

    @Override
    protected void initListener() {

        mLicenseAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                mAddPicType = 1;
                openPickMoreImageDialog();
            }

            // Tapping an existing picture has no action on this screen.
            @Override
            public void showBigPic(ImageBean info) {

            }
        });
        mSignboardAdapter.setOnAddPictureClickListener(new PicturesAdapter.OnAddPictureClickListener() {
            @Override
            public void onAddPictureClick() {
                mAddPicType = 2;
                openPickMoreImageDialog();
            }

            @Override
            public void showBigPic(ImageBean info) {

            }
        });
    }

    @Override
    public void takeSuccess(TResult result) {
        // Picks the target grid from mAddPicType as set by the add button that opened the picker.
        PicturesAdapter tempAdapter = (mAddPicType == 1) ? mLicenseAdapter : mSignboardAdapter;

        // Collects the compressed path of each picked image, in pick order, for a single upload
        // call.
        ArrayList<String> paths = new ArrayList<>();
        for (TImage image : result.getImages()) {
            String compressPath = image.getCompressPath();
            paths.add(compressPath);
        }
        // The loading indicator stays up until the upload LiveData emits; on a null result the
        // indicator is hidden and nothing is added.
        showLoading();
        // Final copies let the observer reach the activity and the grid chosen now, even if
        // mAddPicType changes before the upload finishes.
        final NewClientActivity activity = this;
        final PicturesAdapter pictureAdapter = tempAdapter;
        mViewModel.uploadPic(paths).observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(@Nullable List<String> strings) {
                activity.hideLoading();
                if (null != strings) {
                    for (String string : strings) {
                        pictureAdapter.addImage(new ImageBean(string));
                    }
                }
            }
        });
    }

    @Override
    protected int configLimit() {
        // Remaining picture slots for the target grid are 9 minus what it already holds, e.g. 3
        // images in the list give a limit of 6.
        PicturesAdapter tempAdapter = (mAddPicType == 1) ? mLicenseAdapter : mSignboardAdapter;
        return 9 - tempAdapter.getImages().size();
    }
    @OnClick({R.id.left, R.id.company_type_tv, R.id.city_tv, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.company_type_tv:
                // Labels are rebuilt on each tap from the view model's current company type list.
                final ArrayList<String> options1Items = new ArrayList<>();
                List<CompanyTypeBean> value = mViewModel.mCompanyTypeData.getValue();
                if (null != value) {
                    for (CompanyTypeBean companyTypeBean : value) {
                        options1Items.add(companyTypeBean.classify);
                    }
                }
                // Single-column picker; the handler range-checks options1 because the list is
                // empty when no company types have loaded.
                showNoLinkOptionsPicker("选择公司类型", new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        if (options1 >= 0 && options1 < options1Items.size()) {
                            String companyType = options1Items.get(options1);
                            companyTypeTv.setText(companyType);
                        }
                    }
                }, options1Items);
                break;
            case R.id.city_tv:
                loadJsonData();
                break;
            case R.id.save_btn:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a one-column picker over the activity's content view; only the first column gets data
     * because the second and third lists are null.
     */
    protected void showNoLinkOptionsPicker(String title, OnOptionsSelectListener listener, List<String> data) {
        OptionsPickerView picker = new OptionsPickerBuilder(this, listener)
                .setTitleText(title)
                .setTitleSize(18)
                .setTitleColor(Color.BLACK)
                .setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setDividerColor(Color.parseColor("#d8d8d8"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setBackgroundId(0x72000000) //设置外部遮罩颜色
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        picker.setNPicker(data, null, null);
        picker.show();
    }

    /**
     * Builds three parallel region lists: options1Items holds provinces, options2Items.get(p)
     * holds the city names of province p, and options3Items.get(p).get(c) holds the area names of
     * city c in that province. A city with no areas gets a single empty entry, so every city has
     * at least one area row. The method also records the indexes that match the saved province,
     * city and area, each defaulting to 0, and passes everything to onLoadJsonData.
     */
    public void loadJsonData() {
        ArrayList<JsonBean> options1Items;
        ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
        ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
        int provincePosition = 0;
        int cityPosition = 0;
        int areaPosition = 0;


        // The asset is read and parsed on the UI thread each time the region label is tapped.
        String JsonData = getJson(UiUtil.getAppContext(), "province.json");//获取assets目录下的json文件数据

        Gson gson = new Gson();
        ArrayList<JsonBean> jsonBean = gson.fromJson(JsonData, new TypeToken<ArrayList<JsonBean>>() {
        }.getType());

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            String name = jsonBean.get(i).getName();
            // When a name equals the saved province its index is kept; with no match the position
            // stays 0.
            if (TextUtils.equals(province, name)) {
                provincePosition = i;
            }
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                //如果无地区数据，添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                if (TextUtils.equals(city, CityName)) {
                    cityPosition = c;
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                for (int i1 = 0; i1 < City_AreaList.size(); i1++) {
                    String areaName = City_AreaList.get(i1);
                    if (TextUtils.equals(area, areaName)) {
                        areaPosition = i1;
                    }
                }
            }


            /**
             * 添加城市数据
             */
            options2Items.add(CityList);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // The three lists share outer indexes, so onLoadJsonData can link the columns by position.
        onLoadJsonData(options1Items, options2Items, options3Items, provincePosition, cityPosition, areaPosition);
    }

    /**
     * Reads every input trimmed and passes the values in the view model's argument order. Both
     * picture lists are serialized to JSON with Gson: the license list goes in as email and the
     * signboard list as proof. The region values come from the last region pick and are null if
     * none was made.
     */
    private void submit() {
        String phone = phoneEt.getText().toString().trim();
        String realname = usernameEt.getText().toString().trim();
        String companyType = companyTypeTv.getText().toString().trim();
        String companyName = companyNameEt.getText().toString().trim();
        String invoiceTitle = invoiceTitleEt.getText().toString().trim();
        String taxNo = invoiceNumberEt.getText().toString().trim();
        String receiveName = addressNameEt.getText().toString().trim();
        String receivePhone = addressPhoneEt.getText().toString().trim();
        String address = addressEt.getText().toString().trim();
        String addressOther = logisticsEt.getText().toString().trim();
        List<ImageBean> images = mLicenseAdapter.getImages();

        Gson gson = new Gson();
        String email = gson.toJson(images);


        String proof = gson.toJson(mSignboardAdapter.getImages());
        // The uid of UserManager.getUser() is sent as agentId.
        String agentId = UserManager.getUser().uid;
        // phone is passed twice, once as phone and once as temp.
        String temp = phone;
        final NewClientActivity activity = this;

        mViewModel.register(agentId, phone, realname, companyType, companyName,
                invoiceTitle, taxNo, receiveName, receivePhone, addressOther, email,
                proof, temp, province, city, area, address).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // Only a result of 1 shows the success toast and closes the form; any other value
                // leaves the form open.
                if (1 == integer) {
                    ToastUtil.showToast("创建成功");
                    activity.finish();
                }
            }
        });
    }

    /**
     * Reads an asset text file line by line and joins the lines with no separator, which JSON
     * parsing tolerates. On an IOException it prints the stack trace and returns whatever was read
     * so far, which may be empty.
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

    /**
     * Shows the three-column region picker over the lists from loadJsonData, starting at the given
     * indexes. On confirm it saves the chosen names to province, city and area and shows them as
     * province-city-area. For example, indexes 2, 0 and 1 give the third province, its first city,
     * and that city's second area.
     */
    public void onLoadJsonData(final ArrayList<JsonBean> options1Items, final ArrayList<ArrayList<String>> options2Items, final ArrayList<ArrayList<ArrayList<String>>> options3Items, int provincePosition, int cityPosition, int areaPosition) {

        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getName();
                // The lookups follow the nesting built in loadJsonData: cities by province, then
                // areas by province and city.
                city = options2Items.get(options1).get(option2);
                area = options3Items.get(options1).get(option2).get(options3);
                String tx = String.format("%s-%s-%s", province, city, area);
                cityTv.setText(tx);
            }
        }).setTitleBgColor(Color.WHITE)
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#333333"))
                .setDividerColor(Color.parseColor("#d8d8d8"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(16)
                .setSelectOptions(provincePosition, cityPosition, areaPosition)
                .setBackgroundId(0xCC000000) //设置外部遮罩颜色
                .build();//创建对象


        // Passing all three lists links the columns, so changing the province reloads its cities
        // and areas.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();

    }
}
