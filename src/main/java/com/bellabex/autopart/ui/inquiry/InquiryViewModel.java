/*
 * Sends inquiry, cart and contact requests and turns each response into a LiveData value. List,
 * detail, quote and cart-count results go to shared public fields, so a later request overwrites
 * an earlier one's value. Cancel, recreate, add-to-cart and contact lookups each return a fresh
 * MutableLiveData for that single request. On error each method calls super.onError and then posts
 * a fallback: an empty list, null or zero. setValue is used throughout, so results must arrive on
 * the main thread.
 */
package com.bellabex.autopart.ui.inquiry;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.AddCartBean;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.model.bean.InquiryDetailBean;
import com.bellabex.autopart.model.bean.QuotationRVRightBean;
import com.bellabex.autopart.model.bean.QuoteDetailBean;
import com.bellabex.autopart.model.bean.UserInfoBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.InquiryClient;
import com.bellabex.autopart.model.net.client.OrderClient;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.model.net.response.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class InquiryViewModel extends BaseViewModel {

    /**
     * inquiryList and inquirySearchList both write here, so an observer cannot tell a search
     * result from a page of the plain list.
     */
    public MutableLiveData<List<InquiryBean>> mInquiryData = new MutableLiveData<>();
    public MutableLiveData<InquiryDetailBean> mInquiryDetailData = new MutableLiveData<>();
    public MutableLiveData<QuoteDetailBean> mQuoteDetailBeanData = new MutableLiveData<>();
    public MutableLiveData<Integer> mShoppingCarData = new MutableLiveData<>();


    public InquiryViewModel(Application application) {
        super(application);
    }

    //询价单列表
    public void inquiryList(int inquiryStatus, int page) {
        // page is passed on unchanged and the response replaces the whole value, so joining pages
        // is left to the observer.
        InquiryClient.getInstance().inquiryList(inquiryStatus, page).subscribe(new BaseObserver<List<InquiryBean>>() {
            @Override
            public void onNext(List<InquiryBean> response) {
                mInquiryData.setValue(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failure posts an empty list instead of null, so observers see it the same way as
                // no results.
                mInquiryData.setValue(new ArrayList<>());
            }
        });
    }

    //搜索列表
    public void inquirySearchList(int inquiryStatus, String order, String modelName, String partName, String partNumber) {
        InquiryClient.getInstance().inquirySearchList(inquiryStatus, order, modelName, partName, partNumber).subscribe(new BaseObserver<List<InquiryBean>>() {
            @Override
            public void onNext(List<InquiryBean> response) {
                mInquiryData.setValue(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mInquiryData.setValue(new ArrayList<>());
            }
        });
    }

    //询价单详情
    public void inquiryDetail(String inquiryNumber) {
        InquiryClient.getInstance().inquiryDetail(inquiryNumber).subscribe(new BaseObserver<InquiryDetailBean>() {
            @Override
            public void onNext(InquiryDetailBean response) {
                mInquiryDetailData.setValue(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // null stands for a failed load, so observers must check for null before reading
                // the bean.
                mInquiryDetailData.setValue(null);
            }
        });
    }

    //报价单详情
    public void quoteDetail(String inquiryNumber, String brandCode, String quoteUId) {
        InquiryClient.getInstance().quoteDetail(inquiryNumber, brandCode, quoteUId).subscribe(new BaseObserver<QuoteDetailBean>() {
            @Override
            public void onNext(QuoteDetailBean response) {
                mQuoteDetailBeanData.setValue(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                t.getMessage();
                mQuoteDetailBeanData.setValue(null);
            }
        });
    }

    //取消询价
    public MutableLiveData<String> inquiryCancel(String inquiryNumber) {
        // A new LiveData per call lets each cancel report its own result. It is returned before
        // the request finishes, and it later gets response.msg on success or null on failure.
        MutableLiveData<String> result = new MutableLiveData<>();
        InquiryClient.getInstance().inquiryCancel(inquiryNumber).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                result.setValue(response.msg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                result.setValue(null);
            }
        });
        return result;
    }

    //重新创建询价
    public MutableLiveData<String> inquiryRecreate(String inquiryNumber) {
        // This follows the same pattern as inquiryCancel: a fresh LiveData per call that holds
        // response.msg or null.
        MutableLiveData<String> result = new MutableLiveData<>();
        InquiryClient.getInstance().inquiryRecreate(inquiryNumber).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                result.setValue(response.msg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                result.setValue(null);
            }
        });
        return result;
    }

    //加入购物车
    public MutableLiveData<String> addCart(List<QuotationRVRightBean.ResultBean.GoodsDetailBean> goodsDetailBeans) {
        MutableLiveData<String> result = new MutableLiveData<>();
        ArrayList<AddCartBean> addCartBeans = new ArrayList<>();
        for (QuotationRVRightBean.ResultBean.GoodsDetailBean goodsDetailBean : goodsDetailBeans) {
            // Each quoted part becomes one AddCartBean with the fixed values "", "1", "" and 2,
            // and all of them go out in a single createCart request. An empty input list still
            // sends a request with no items.
            AddCartBean addCartBean = new AddCartBean(goodsDetailBean.seller_uid, goodsDetailBean.quote_part_id, goodsDetailBean.model, "", "1", goodsDetailBean.brandCode, "", 2);
            addCartBeans.add(addCartBean);
        }
        ShoppingCarClient.getInstance().createCart(addCartBeans).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                result.setValue(response.msg);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                result.setValue(null);
            }
        });
        return result;
    }


    //获取购物车数量
    public void getShoppingCarNumber() {
        ShoppingCarClient.getInstance().getShoppingCarNumber().subscribe(new BaseObserver<Integer>() {
            @Override
            public void onNext(Integer number) {
                mShoppingCarData.setValue(number);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Failure posts 0, so observers see the same value as for an empty cart.
                mShoppingCarData.setValue(0);
            }
        });
    }

    //获取联系人IM消息
    public MutableLiveData<UserInfoBean.ImInfoBean> getContactIm(String uId) {
        // This uses OrderClient rather than InquiryClient. The result holds the contact's
        // ImInfoBean, or null on failure.
        MutableLiveData<UserInfoBean.ImInfoBean> result = new MutableLiveData<>();
        OrderClient.getInstance().getContactIm(uId).subscribe(new BaseObserver<UserInfoBean.ImInfoBean>() {
            @Override
            public void onNext(UserInfoBean.ImInfoBean response) {
                result.setValue(response);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                result.setValue(null);
            }
        });
        return result;
    }

}
