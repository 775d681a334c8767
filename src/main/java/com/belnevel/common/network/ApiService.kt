package com.belnevel.common.network

import com.belnevel.common.bean.ActivateRsp
import com.belnevel.common.bean.BindCardBean
import com.belnevel.common.bean.BindQueryBean
import com.belnevel.common.bean.CardBean
import com.belnevel.common.bean.ConfirmBean
import com.belnevel.common.bean.CreatePayBean
import com.belnevel.common.bean.CustomerWorkBean
import com.belnevel.common.bean.DdVipListBean
import com.belnevel.common.bean.DictionaryEntry
import com.belnevel.common.bean.DiscoverBannerBean
import com.belnevel.common.bean.DiscoverPopBean
import com.belnevel.common.bean.DuoDuoGSBaseResponse
import com.belnevel.common.bean.DuoduoUserInfoBean
import com.belnevel.common.bean.GenerationsRsp
import com.belnevel.common.bean.HotListBean
import com.belnevel.common.bean.MessageBean
import com.belnevel.common.bean.PageData
import com.belnevel.common.bean.PayConfigBean
import com.belnevel.common.bean.PointRecordBean
import com.belnevel.common.bean.SignOrderQueryRsp
import com.belnevel.common.bean.SignRecordBean
import com.belnevel.common.bean.SignStatusRsp
import com.belnevel.common.bean.SignUserRsp
import com.belnevel.common.bean.TemplateDetailVO
import com.belnevel.common.bean.TemplateWithMaterialsBean
import com.belnevel.common.bean.UpdateVesionBean
import com.belnevel.common.bean.VipListRsp
import com.belnevel.common.bean.VipPayTypeRsp
import com.belnevel.common.bean.WxLoginRsp

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * API 接口。
 */
interface ApiService {
    @FormUrlEncoded
    @POST("activate/last/access/app")
    suspend fun activateAccess(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<Any>

    @POST("sign/check-signing")
    suspend fun checkSigning(): DuoDuoGSBaseResponse<SignStatusRsp>

    @POST("sign/list")
    suspend fun getSignRecordList(): DuoDuoGSBaseResponse<List<SignRecordBean>>

    @POST("file/upload")
    @Multipart
    suspend fun uploadFile(@Part part: MultipartBody.Part?): DuoDuoGSBaseResponse<Map<String, String>>

    @POST("vip/nologin/list")
    @FormUrlEncoded
    suspend fun vipList(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<List<DdVipListBean>>

    @POST("dict/data/list")
    @FormUrlEncoded
    suspend fun serviceDictData(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<List<DictionaryEntry>>

    @POST("bank-list/list")
    suspend fun getCardList(): DuoDuoGSBaseResponse<List<CardBean>>

    @POST("login/login/send/sms")
    suspend fun getLoginSms(@Query("mobile") mobile: String?): DuoDuoGSBaseResponse<Any>

    @POST("login/cancel")
    suspend fun cancelLogin(@Query("accessToken") accessToken: String?, @Query("merNo") merNo: String?): DuoDuoGSBaseResponse<Long>

    /**
     * pageNum and pageSize are primitives, so both are always sent.
     */
    @POST("message/list")
    suspend fun messageList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): DuoDuoGSBaseResponse<PageData<MessageBean>>

    @POST("message/detail")
    suspend fun messageDetail(@Query("id") id: Long?): DuoDuoGSBaseResponse<MessageBean>

    @FormUrlEncoded
    @POST("bank/card/bind/comfirm")
    suspend fun bindComfirm(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<ConfirmBean>

    @FormUrlEncoded
    @POST("bank/card/one/click/bind/query")
    suspend fun bindQuery(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<BindQueryBean>

    @FormUrlEncoded
    @POST("bank/card/one/click/bind/apply")
    suspend fun bindCard(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<BindCardBean>

    @FormUrlEncoded
    @POST("make/time")
    suspend fun getMakeTime(@Field("id") id: Long?): DuoDuoGSBaseResponse<String>

    /**
     * A null attribution is omitted from the query rather than sent as an empty value.
     */
    @POST("login/wx/one")
    suspend fun wxLogin(@Query("code") code: String?, @Query("headImg") headImg: String?, @Query("nickName") nickName: String?, @Query("attribution") attribution: Int?): DuoDuoGSBaseResponse<WxLoginRsp>

    @POST("point-record/list")
    suspend fun getPointRecordList(@Query("changeType") changeType: Int?): DuoDuoGSBaseResponse<List<PointRecordBean>>

    @POST("login/login/device")
    suspend fun deviceLogin(@Query("merNo") merNo: String?, @Query("attribution") attribution: Int?): DuoDuoGSBaseResponse<DuoduoUserInfoBean>

    @POST("login/login/sms")
    suspend fun getLogin(@Query("mobile") mobile: String?, @Query("smsCode") smsCode: String?, @Query("attribution") attribution: Int?): DuoDuoGSBaseResponse<DuoduoUserInfoBean>

    /**
     * materialId and useType are primitives and always sent; templateId is left out of the form
     * when null.
     */
    @FormUrlEncoded
    @POST("make/v1")
    suspend fun makeV1(@Field("imageName") imageName: String?, @Field("materialId") materialId: Long, @Field("templateId") templateId: Long?, @Field("useType") useType: Int): DuoDuoGSBaseResponse<GenerationsRsp>

    @POST("user/camera/info")
    suspend fun userInfo(@Query("accessToken") accessToken: String?): DuoDuoGSBaseResponse<DuoduoUserInfoBean>

    @POST("hot-config/list")
    suspend fun hotConfigList(@Query("pageNum") pageNum: Int): DuoDuoGSBaseResponse<HotListBean>

    @POST("version/update")
    suspend fun versionUpdate(@Query("versionNo") versionNo: Int): DuoDuoGSBaseResponse<UpdateVesionBean>

    @POST("activate")
    suspend fun activate(@Query("channel") channel: String?, @Query("deviceId") deviceId: String?, @Query("oaId") oaId: String?, @Query("type") type: Int?): DuoDuoGSBaseResponse<ActivateRsp>

    @POST("discover/banner/list")
    suspend fun discoverBannerList(): DuoDuoGSBaseResponse<List<DiscoverBannerBean>>

    /**
     * Each element of the list becomes a repeated idList query parameter. A null or empty list
     * sends none.
     */
    @POST("customer-work/list")
    suspend fun getCustomerWorkList(@Query("type") type: Int?, @Query("status") status: Int?, @Query("idList") list: List<Long>?): DuoDuoGSBaseResponse<List<CustomerWorkBean>>

    @POST("discover/pop/list")
    suspend fun discoverPopList(): DuoDuoGSBaseResponse<List<DiscoverPopBean>>

    @POST("pay/alipay/sign/pay")
    suspend fun alipaySignPay(@Query("payType") payType: Int?, @Query("payTypeId") payTypeId: Long?, @Query("vipConfId") vipConfId: Long?): DuoDuoGSBaseResponse<CreatePayBean>

    /**
     * payChannel is a primitive and always sent. The other parameters are dropped when null; see
     * CreateOrderAmountDefaults.
     */
    @POST("pay/create/amount")
    suspend fun createOrderAmount(@Query("payChannel") payChannel: Int, @Query("dictId") dictId: Long?, @Query("payType") payType: Int?, @Query("payTypeId") payTypeId: Long?, @Query("vipConfId") vipConfId: Long?): DuoDuoGSBaseResponse<CreatePayBean>

    @FormUrlEncoded
    @POST("bank/card/kft/sign/sms")
    suspend fun signSms(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<String>

    @FormUrlEncoded
    @POST("sign/cancel")
    suspend fun cancelSign(@Field("id") id: Long?): DuoDuoGSBaseResponse<Any>

    @FormUrlEncoded
    @POST("pay/status")
    suspend fun payStatus(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<String>

    @POST("pay/sign/apply")
    suspend fun signApply(@Query("bankListId") bankListId: String?, @Query("payTypeId") payTypeId: Long?, @Query("realName") realName: String?, @Query("userCard") userCard: String?, @Query("vipConfId") vipConfId: Long?): DuoDuoGSBaseResponse<SignUserRsp>

    @POST("pay/sign/order/query")
    suspend fun signOrderQuery(@Query("signOrderId") signOrderId: String?): DuoDuoGSBaseResponse<SignOrderQueryRsp>

    /**
     * vipConfId is a primitive here, so it is always sent, unlike the nullable vipConfId of the
     * pay calls.
     */
    @POST("vip/pay-type")
    suspend fun vipPayTypeList(@Query("vipConfId") vipConfId: Long): DuoDuoGSBaseResponse<List<VipPayTypeRsp>>

    @POST("vip/list")
    suspend fun vipConfigList(@Query("accessToken") accessToken: String?, @Query("merNo") merNo: String?): DuoDuoGSBaseResponse<List<VipListRsp>>

    @POST("template/list-with-materials")
    suspend fun templateListWithMaterials(@Query("type") type: Long?): DuoDuoGSBaseResponse<List<TemplateWithMaterialsBean>>

    /**
     * All fields are boxed, and each null one is left out of the form body, so callers can send
     * any subset.
     */
    @FormUrlEncoded
    @POST("template/detail")
    suspend fun templateDetail(@Field("sex") sex: Int?, @Field("templateId") templateId: Long?, @Field("type") type: Long?, @Field("pageNum") pageNum: Int?, @Field("materialConfigId") materialConfigId: Long?): DuoDuoGSBaseResponse<TemplateDetailVO>

    @FormUrlEncoded
    @POST("pay/conf/list")
    suspend fun payConfigList(@Field("bizContent") bizContent: String?): DuoDuoGSBaseResponse<List<PayConfigBean>>

    class CreateOrderAmountDefaults {
        companion object {
            /** 按位掩码把未传入的可选参数置为 null 后调用 createOrderAmount */
            @JvmStatic
            suspend fun createOrderAmountWithDefaults(apiService: ApiService, payChannel: Int, dictId: Long?, payType: Int?, payTypeId: Long?, vipConfId: Long?, defaultsMask: Int): DuoDuoGSBaseResponse<CreatePayBean> {
                // Bit 1 is not read, so payChannel is always passed. Bits 2, 4, 8 and 16 null dictId,
                // payType, payTypeId and vipConfId in that order. For example, mask 18 (2+16) sends
                // payType and payTypeId as given. Mask 0 passes everything unchanged.
                return apiService.createOrderAmount(payChannel, if ((defaultsMask and 2) != 0) null else dictId, if ((defaultsMask and 4) != 0) null else payType, if ((defaultsMask and 8) != 0) null else payTypeId, if ((defaultsMask and 16) != 0) null else vipConfId)
            }
        }
    }
}
