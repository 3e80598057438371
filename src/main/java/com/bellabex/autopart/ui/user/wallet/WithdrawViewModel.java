package com.bellabex.autopart.ui.user.wallet;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bellabex.autopart.base.BaseViewModel;

/**
 * 提现验证码 (the code sheet holds it but sends no request of its own)
 */
public class WithdrawViewModel extends BaseViewModel {

    /**
     * Adds nothing to BaseViewModel; it holds no state or requests of its own.
     */
    public WithdrawViewModel(@NonNull Application application) {
        super(application);
    }
}
