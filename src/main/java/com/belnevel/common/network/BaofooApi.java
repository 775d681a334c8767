package com.belnevel.common.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

import app.network.ConfirmSignBody;

/**
 * 宝付一键绑卡接口。
 */
public interface BaofooApi {

    /**
     * 确认签约请求，请求地址由调用方传入。
     */
    @POST
    Call<ResponseBody> confirmSignRequest(@Url String absoluteApiPath, @Body ConfirmSignBody body);

    /**
     * 宝付一键绑卡申请（UnionPay V2）。
     */
    @POST("api/pay/unionPayV2/one/click/bind/apply")
    Call<Object> oneClickBindApply(@Body RequestBody body);
}
