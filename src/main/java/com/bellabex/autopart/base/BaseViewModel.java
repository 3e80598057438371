/*
 * Android ViewModel with the Application and one integer status LiveData that subclasses post and
 * views observe.
 */
package com.bellabex.autopart.base;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class BaseViewModel extends AndroidViewModel {

    public final MutableLiveData<Integer> mStatus = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
    }
}
