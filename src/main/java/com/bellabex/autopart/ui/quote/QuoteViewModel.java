/*
 * Fetches one page of quotes for an order and publishes the result through two LiveData values:
 * the inherited mStatus for the status layout and mQuoteData for the list.
 */
package com.bellabex.autopart.ui.quote;

import android.app.Application;
import androidx.lifecycle.MutableLiveData;
import androidx.annotation.NonNull;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.QuoteBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.InquiryClient;

import java.util.List;

public class QuoteViewModel extends BaseViewModel {

    public final MutableLiveData<List<QuoteBean>> mQuoteData = new MutableLiveData<>();

    public QuoteViewModel(@NonNull Application application) {
        super(application);
    }

    public void quoteDetail(String orderNumber, int page) {
        InquiryClient.getInstance().quoteDetail(orderNumber, page).subscribe(new BaseObserver<List<QuoteBean>>() {
            @Override
            public void onNext(List<QuoteBean> quoteBeans) {
                // 258: empty, 257: content
                if (null == quoteBeans || (quoteBeans.isEmpty() && page == 1)) {
                    mStatus.setValue(258);
                } else {
                    mStatus.setValue(257);
                }
                // Status is set before data, so active observers see the new status first; the raw
                // list, even null or empty, is still passed on.
                mQuoteData.setValue(quoteBeans);
            }

            @Override
            public void onServiceError(int resultCode, String message) {
                super.onServiceError(resultCode, message);
                // 260: network error, 259: data error
                if (isNetError(resultCode)) {
                    mStatus.setValue(260);
                } else {
                    mStatus.setValue(259);
                }
            }
        });
    }
}
