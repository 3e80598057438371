/*
 * Fetches the protocol for a given scene through ConfigClient and exposes it as LiveData. Each
 * getProtocol call creates a fresh LiveData that stays empty until the request emits.
 */
package com.bellabex.autopart.ui.web;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;
import com.bellabex.autopart.model.bean.ProtocolBean;
import com.bellabex.autopart.model.net.BaseObserver;
import com.bellabex.autopart.model.net.client.ConfigClient;

public class ProtocolViewModel extends BaseViewModel {
    public ProtocolViewModel(Application application) {
        super(application);
    }

    /**
     * The method returns at once, and observers see the bean only after onNext runs. Because
     * setValue must run on the main thread, the observable has to deliver its value there.
     */
    public MutableLiveData<ProtocolBean> getProtocol(String scene) {
        MutableLiveData<ProtocolBean> beanLiveData = new MutableLiveData<>();
        ConfigClient.getInstance().getProtocol(scene)
                .subscribe(new BaseObserver<ProtocolBean>() {
                    @Override
                    public void onNext(ProtocolBean protocolBean) {
                        beanLiveData.setValue(protocolBean);
                    }
                });
        return beanLiveData;
    }
}
