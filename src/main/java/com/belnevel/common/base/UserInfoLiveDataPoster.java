package com.belnevel.common.base;

import com.belnevel.common.bean.DuoduoUserInfoBean;

import app.function.l_2;

import m5.j_2;
import m5.k_2;

import z4.g_2;

public final class UserInfoLiveDataPoster extends k_2 implements l_2 {
    public final BaseViewModel viewModel;

    public UserInfoLiveDataPoster(BaseViewModel baseViewModel) {
        super(1);
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DuoduoUserInfoBean duoduoUserInfoBean = (DuoduoUserInfoBean) obj;
        j_2.f(duoduoUserInfoBean, "recoveredUserInfo");
        // postValue lets this run off the main thread; if several posts arrive before dispatch,
        // observers get only the last.
        this.viewModel.getGetUserInfoLiveData().postValue(duoduoUserInfoBean);
        return g_2.a;
    }
}
