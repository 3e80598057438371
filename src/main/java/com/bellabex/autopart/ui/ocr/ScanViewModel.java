/*
 * A view model built from the Application; each parseVin call hands back its own new
 * MutableLiveData holding no value.
 */
package com.bellabex.autopart.ui.ocr;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bellabex.autopart.base.BaseViewModel;

public class ScanViewModel extends BaseViewModel {
    public ScanViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<String> parseVin(String name) {
        MutableLiveData<String> res = new MutableLiveData<>();
        return res;
    }
}
