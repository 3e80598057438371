/*
 * Holds the repair item sections for MaintainActivity, fetches them through InquiryClient and
 * publishes each result on mData.
 */
package com.bellabex.autopart.ui.maintain;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.RepairBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.InquiryClient;

import java.util.List;

public class MaintainViewModel extends BaseViewModel {
    public final MutableLiveData<List<RepairBean>> mData = new MutableLiveData<>();

    public MaintainViewModel(Application application) {
        super(application);
    }

    public void repairList() {
        InquiryClient.getInstance().repairList().subscribe(new BaseObserver<List<RepairBean>>() {
            @Override
            public void onNext(List<RepairBean> list) {
                // setValue must run on the main thread, so this relies on the observable
                // delivering there.
                mData.setValue(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Posting null still notifies the observer, which lets the screen stop its loading
                // indicator and show no sections.
                mData.setValue(null);
            }
        });
    }
}
