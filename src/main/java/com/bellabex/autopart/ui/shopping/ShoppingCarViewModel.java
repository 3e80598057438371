/*
 * Exposes the shopping-cart network calls to the UI as LiveData. Each method creates a new
 * MutableLiveData, subscribes to the matching ShoppingCarClient call and returns the LiveData at
 * once. The value arrives later: the response from onNext, or null from onError after
 * BaseObserver's own error handling. Because each call makes a new LiveData, a caller observes the
 * object returned for that one request. setValue is only legal on the main thread, so these
 * callbacks depend on the client delivering there.
 */
package com.bellabex.autopart.ui.shopping;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.ShoppingCarBean2;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ShoppingCarClient;
import com.bellabex.autopart.model.net.response.HttpResponse;
import com.bellabex.autopart.util.ListToString;

import java.util.List;

public class ShoppingCarViewModel extends BaseViewModel {

    public ShoppingCarViewModel(final Application application) {
        super(application);
    }

    /**
     * Returns a LiveData with no value yet; the cart bean is set once the request completes.
     */
    public MutableLiveData<ShoppingCarBean2> getShoppingCarList() {
        final MutableLiveData<ShoppingCarBean2> data = new MutableLiveData<>();
        ShoppingCarClient.getInstance().getShoppingCarList()
                .subscribe(new BaseObserver<ShoppingCarBean2>() {
                    @Override
                    public void onNext(ShoppingCarBean2 bean) {
                        data.setValue(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Setting null still notifies observers, so a screen waiting on this
                        // result learns that the load failed.
                        data.setValue(null);
                    }
                });
        data.getValue();
        return data;
    }

    /**
     * The ids are joined into one string by ListToString, and observers receive only the server's
     * msg text, or null on error.
     */
    public MutableLiveData<String> deleteCart(List<String> list) {
        String s = ListToString.listToString(list);
        final MutableLiveData<String> data = new MutableLiveData<>();
        ShoppingCarClient.getInstance().deleteCart(s).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue(httpResponse.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });
        return data;
    }

    /**
     * partsId and quantity go to the client unchanged; as with deleteCart, the result is the msg
     * text or null.
     */
    public MutableLiveData<String> updateCart(String partsId, String quantity) {
        final MutableLiveData<String> data = new MutableLiveData<>();
        ShoppingCarClient.getInstance().updateCart(partsId, quantity).subscribe(new BaseObserver<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                data.setValue(httpResponse.msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                data.setValue(null);
            }
        });

        return data;
    }
}
