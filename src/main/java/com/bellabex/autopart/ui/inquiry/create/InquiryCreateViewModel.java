/*
 * Backs the inquiry-creation screen. Each public method starts one request through a client
 * singleton, optionally reshapes the response with map, and subscribes with a BaseObserver that
 * writes the outcome into LiveData. Results watched for the screen's lifetime go to the public
 * fields. One-off actions such as adding to cart, uploading pictures, checking the model structure
 * or fetching contact details return a new LiveData per call. On failure most methods let
 * BaseObserver.onError run first and then publish null; the cart count falls back to 0, and
 * recommend publishes nothing. Values are written with setValue, which LiveData allows only on the
 * main thread.
 */
package com.bellabex.autopart.ui.inquiry.create;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bellabex.autopart.R;
import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AddCartBean;
import com.bellabex.autopart.model.bean.ImageBean;
import com.bellabex.autopart.model.bean.InquiryDetailBean;
import com.bellabex.autopart.model.bean.InquiryModelPartBean;
import com.bellabex.autopart.model.bean.ModelStructBean;
import com.bellabex.autopart.model.bean.PartInputBean;
import com.bellabex.autopart.model.bean.QualityBean;
import com.bellabex.autopart.model.bean.SearchPartNameBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.bean.WornModelBean;
import com.bellabex.autopart.model.bean.vo.GoodsSearchVO;
import com.bellabex.autopart.model.bean.vo.PartSearchVO;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;
import com.bellabex.autopart.model.net.client.InquiryClient;
import com.bellabex.autopart.model.net.client.MaintenanceClient;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.UiUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class InquiryCreateViewModel extends BaseViewModel {
    /**
     * Screen-wide outputs: each holds only the latest result of its method, and null signals that
     * the request failed.
     */
    public final MutableLiveData<List<SearchPartNameBean>> mHintNameData = new MutableLiveData<>();
    public final MutableLiveData<PartSearchVO> mPartData = new MutableLiveData<>();
    public final MutableLiveData<GoodsSearchVO> mGoodsData = new MutableLiveData<>();
    public final MutableLiveData<String> mCreateData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<QualityBean>> mQualityData = new MutableLiveData<>();

    public MutableLiveData<Integer> mShoppingCarData = new MutableLiveData<>();//获取购物车数量
    public MutableLiveData<InquiryDetailBean> mInquiryDetailData = new MutableLiveData<>();
    public MutableLiveData<List<InquiryModelPartBean>> mInquiryModelPartData = new MutableLiveData<>();
    public MutableLiveData<List<WornModelBean>> mWornModelPartData = new MutableLiveData<>();

    /**
     * Highlight colour for the matched text in each name suggestion; it is read once, when the
     * view model is built.
     */
    int color = UiUtil.getColor(R.color.color_APP);

    public InquiryCreateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Fetches name suggestions for the typed text within a brand, model and year. The list is
     * published with the typed text inserted as its first entry, and each entry's match is
     * coloured.
     */
    public void searchPartName(String content, String brand, String model, String year) {
        InquiryClient.getInstance().searchPartName(content, brand, model, year)
                .map(new Function<List<SearchPartNameBean>, List<SearchPartNameBean>>() {
                    @Override
                    public List<SearchPartNameBean> apply(List<SearchPartNameBean> beans) throws Exception {
                        // Index 0 always holds the typed text itself, so the published list has at
                        // least one entry even when the server returns none. The loop below
                        // highlights this entry like the rest.
                        SearchPartNameBean bean = new SearchPartNameBean();
                        bean.standard_label = content;
                        beans.add(0, bean);

                        int size = beans.size();
                        for (int i = 0; i < size; i++) {
                            SearchPartNameBean data = beans.get(i);
                            String name = data.standard_label;

                            SpannableStringBuilder b = new SpannableStringBuilder(name);
                            // Only the first occurrence is coloured. Example: content "pad" in
                            // "brake pad set" gives indexOf 6, end becomes 9, and the span covers
                            // [6, 9). Names that do not contain the text keep plain styling but
                            // still get a builder in s.
                            int end = name.indexOf(content);
                            if (end >= 0) {
                                end += content.length();
                                b.setSpan(new ForegroundColorSpan(color), end - content.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            data.s = b;
                        }
                        return beans;
                    }
                })
                .subscribe(new BaseObserver<List<SearchPartNameBean>>() {
                    @Override
                    public void onNext(List<SearchPartNameBean> beans) {
                        //更新ui
                        mHintNameData.setValue(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mHintNameData.setValue(null);
                    }
                });
    }

    /**
     * Pairs the returned part list with the query text in a PartSearchVO, so observers of
     * mPartData receive the query along with its results.
     */
    public void searchPart(String content, String brand, String model, String year) {
        InquiryClient.getInstance().searchPart(content, brand, model, year, 0)
                .map(list -> new PartSearchVO(content, list))
                .subscribe(new BaseObserver<PartSearchVO>() {
                    @Override
                    public void onNext(PartSearchVO beans) {
                        //更新ui
                        mPartData.setValue(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPartData.setValue(null);
                    }
                });
    }

    /**
     * The position argument is not sent to the server. It only travels with the result inside
     * GoodsSearchVO, so observers of mGoodsData get the row position back together with the goods.
     */
    public void searchGoods(int position, String id, String shop, String user) {
        InquiryClient.getInstance().searchGoods(id, shop, user)
                .map(beans -> new GoodsSearchVO(position, beans))
                .subscribe(new BaseObserver<GoodsSearchVO>() {
                    @Override
                    public void onNext(GoodsSearchVO beans) {
                        mGoodsData.setValue(beans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mGoodsData.setValue(null);
                    }
                });
    }

    public MutableLiveData<String> createInquiry(int brand, int model, String vin, String motor, String remark, List<PartInputBean> inputs, String address, String address_area_prefix, String address_area, List<ImageBean> urls, String bound, String engine, String gear, String cylinder, String manufacture, String price, String tel, String user) {
        // Only fields marked @Expose in PartInputBean and ImageBean are written. The part inputs
        // and the image list reach the server as JSON strings, and a null list is sent as null
        // rather than as an empty array.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String content = inputs != null ? gson.toJson(inputs) : null;
        String image = urls != null ? gson.toJson(urls) : null;
        InquiryClient.getInstance().createInquiry(brand, model, vin, motor, remark, content, address, address_area_prefix, address_area, image, bound, engine, gear, cylinder, manufacture, price, tel, user).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse value) {
                mCreateData.setValue(value.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mCreateData.setValue(null);
            }
        });
        // Returns the shared field, so every call hands back the same instance and observers from
        // earlier calls also receive this result. On success the value is the server's message
        // text.
        return mCreateData;
    }

    /**
     * Sends a one-element list holding this product and returns a new LiveData with the server
     * message, or null on failure.
     */
    public MutableLiveData<String> addCart(String pid, String uid, String shop, String image, String price) {
        MutableLiveData<String> data = new MutableLiveData<>();

        ArrayList<AddCartBean> list = new ArrayList<>();
        AddCartBean bean = new AddCartBean(pid, uid, shop, "", "1", image, price, 1);
        list.add(bean);

        ShoppingCarClient.getInstance().createCart(list).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse value) {
                data.setValue(value.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    public MutableLiveData<String> uploadPic(String pic) {
        MutableLiveData<String> data = new MutableLiveData<>();
        // Only the uploaded image's URL is kept from the response.
        ConfigClient.getInstance().uploadingPic(pic).map(bean -> bean.url).subscribe(new BaseObserver<String>() {
            @Override
            public void onNext(String value) {
                data.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    public MutableLiveData<List<String>> uploadPic(List<String> pics) {
        MutableLiveData<List<String>> data = new MutableLiveData<>();
        // Uploads every path and collects the URLs into one list, which is emitted once all
        // uploads finish. flatMap does not keep input order, so the order of the URLs is not
        // guaranteed to match pics. Any failed upload ends the whole chain and publishes null,
        // while an empty pics list yields an empty list.
        Observable.fromIterable(pics).flatMap(s -> ConfigClient.getInstance().uploadingPic(s)).map(bean -> bean.url).toList().toObservable().subscribe(new BaseObserver<List<String>>() {
            @Override
            public void onNext(List<String> value) {
                data.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    public void getShoppingCarNumber() {
        ShoppingCarClient.getInstance().getShoppingCarNumber().subscribe(new BaseObserver<Integer>() {
            @Override
            public void onNext(Integer value) {
                mShoppingCarData.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure publishes a count of 0 instead of null, unlike the other screen-wide
                // fields.
                mShoppingCarData.setValue(0);
            }
        });
    }

    public MutableLiveData<ModelStructBean> checkStruct(String vin, String model, String displacement) {
        MutableLiveData<ModelStructBean> data = new MutableLiveData<>();
        // A null VIN is replaced by an empty string before the request is made.
        if (vin == null) {
            vin = "";
        }
        MaintenanceClient.getInstance().checkStruct(vin, model, displacement)
                .subscribe(new BaseObserver<ModelStructBean>() {
                    @Override
                    public void onNext(ModelStructBean value) {
                        data.setValue(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        data.setValue(null);
                    }
                });
        return data;
    }

    public void inquiryDetail(String inquiryId) {
        InquiryClient.getInstance().inquiryDetail(inquiryId).subscribe(new BaseObserver<InquiryDetailBean>() {
            @Override
            public void onNext(InquiryDetailBean value) {
                mInquiryDetailData.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mInquiryDetailData.setValue(null);
            }
        });
    }

    public void recommend(String inquirer, String inquiryId) {
        // The returned list is discarded, and errors get only BaseObserver's default handling, so
        // the caller receives no result and no failure signal.
        InquiryClient.getInstance().recommend(inquirer, inquiryId).subscribe(new BaseObserver<List<String>>() {
            @Override
            public void onNext(List<String> value) {

            }
        });
    }

    public MutableLiveData<UserInfoBean.ImInfoBean> getContactIm(String id) {
        MutableLiveData<UserInfoBean.ImInfoBean> data = new MutableLiveData<>();
        OrderClient.getInstance().getContactIm(id).subscribe(new BaseObserver<UserInfoBean.ImInfoBean>() {
            @Override
            public void onNext(UserInfoBean.ImInfoBean value) {
                data.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    public void getInquiryModelPartList(String model) {
        // Builds each list item by passing the server item to the InquiryModelPartBean
        // constructor, keeping the response order; the new list is presized to the response size.
        InquiryClient.getInstance().getInquiryModelPartList(model).map(inquiryModelPartBeans -> {
            int size = inquiryModelPartBeans.size();
            List<InquiryModelPartBean> data = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                data.add(new InquiryModelPartBean(inquiryModelPartBeans.get(i)));
            }
            return data;
        }).subscribe(new BaseObserver<List<InquiryModelPartBean>>() {
            @Override
            public void onNext(List<InquiryModelPartBean> value) {
                mInquiryModelPartData.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mInquiryModelPartData.setValue(null);
            }
        });
    }

    public void getWornModelPartList(String model) {
        InquiryClient.getInstance().getWornModelPartList(model).subscribe(new BaseObserver<List<WornModelBean>>() {
            @Override
            public void onNext(List<WornModelBean> value) {
                mWornModelPartData.setValue(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mWornModelPartData.setValue(null);
            }
        });
    }

    public void getQuality() {
        // Marks every quality level as selected before publishing, so the list starts with all
        // qualities chosen.
        ConfigClient.getInstance().getQuality().map(qualityBeans -> {
            int size = qualityBeans.size();
            for (int i = 0; i < size; i++) {
                qualityBeans.get(i).isSelected = true;
            }
            return qualityBeans;
        }).subscribe(new BaseObserver<ArrayList<QualityBean>>() {
            @Override
            public void onNext(ArrayList<QualityBean> beans) {
                mQualityData.setValue(beans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mQualityData.setValue(null);
            }
        });
    }
}
