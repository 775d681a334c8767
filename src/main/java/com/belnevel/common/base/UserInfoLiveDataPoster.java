/*
 * Kotlin one-argument function that takes a DuoduoUserInfoBean, posts it to the view model's
 * getUserInfoLiveData and returns Unit.
 */
package com.belnevel.common.base;

import com.belnevel.common.bean.DuoduoUserInfoBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class UserInfoLiveDataPoster extends Lambda implements Function1 {
    public final BaseViewModel viewModel;

    public UserInfoLiveDataPoster(BaseViewModel baseViewModel) {
        super(1);
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DuoduoUserInfoBean duoduoUserInfoBean = (DuoduoUserInfoBean) obj;
        // Throws on a null argument before anything is posted.
        Intrinsics.checkNotNullParameter(duoduoUserInfoBean, "recoveredUserInfo");
        // postValue may be called off the main thread; observers get the value later on the main
        // thread.
        this.viewModel.getGetUserInfoLiveData().postValue(duoduoUserInfoBean);
        return Unit.INSTANCE;
    }
}
