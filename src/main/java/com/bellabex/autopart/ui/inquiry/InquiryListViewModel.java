/*
 * Loads inquiry lists page by page and single inquiry details through InquiryClient. Results are
 * published in two LiveData fields, and load states go to the inherited mStatus as numeric codes.
 */
package com.bellabex.autopart.ui.inquiry;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.InquiryBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.InquiryClient;

import java.util.List;

public class InquiryListViewModel extends BaseViewModel {

    public final MutableLiveData<List<InquiryBean>> mInquiryData = new MutableLiveData<>();
    public final MutableLiveData<InquiryBean> mInquiryDetailData = new MutableLiveData<>();

    public InquiryListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null list, or an empty first page, reports 258. An empty later page reports 257 and still
     * posts the empty list.
     */
    public void loadCarList(final int page) {
        InquiryClient.getInstance().inquiryList(page).subscribe(new BaseObserver<List<InquiryBean>>() {
            @Override
            public void onNext(List<InquiryBean> inquiryBeans) {
                // 258: no data, 257: data received
                if (inquiryBeans == null || (inquiryBeans.isEmpty() && page == 1)) {
                    mStatus.setValue(258);
                } else {
                    mStatus.setValue(257);
                }
                // mStatus is set synchronously, while the list is posted to the main thread
                // afterwards, so status observers run before the data arrives.
                mInquiryData.postValue(inquiryBeans);
            }

            @Override
            public void onServiceError(int code, String msg) {
                // The base error handling runs first. Then the error code chooses between the
                // network-error and load-failed states.
                super.onServiceError(code, msg);
                // 260: network error, 259: load failed
                if (isNetError(code)) {
                    mStatus.setValue(260);
                } else {
                    mStatus.setValue(259);
                }

            }
        });
    }
    /**
     * Only onNext is overridden, so on error mInquiryDetailData keeps its previous value and no
     * status is set here.
     */
    public void inquiryDetail(String inquiry_id){
        InquiryClient.getInstance().inquiryDetail(inquiry_id).subscribe(new BaseObserver<InquiryBean>() {
            @Override
            public void onNext(InquiryBean inquiryBean) {
                mInquiryDetailData.setValue(inquiryBean);
            }
        });
    }
}
