package com.belnevel.common.network;

import com.belnevel.common.bean.ActivateRsp;
import com.belnevel.common.bean.BindCardBean;
import com.belnevel.common.bean.BindQueryBean;
import com.belnevel.common.bean.CardBean;
import com.belnevel.common.bean.ConfirmBean;
import com.belnevel.common.bean.CreatePayBean;
import com.belnevel.common.bean.CustomerWorkBean;
import com.belnevel.common.bean.DdVipListBean;
import com.belnevel.common.bean.DictionaryEntry;
import com.belnevel.common.bean.DiscoverBannerBean;
import com.belnevel.common.bean.DiscoverPopBean;
import com.belnevel.common.bean.DuoDuoGSBaseResponse;
import com.belnevel.common.bean.DuoduoUserInfoBean;
import com.belnevel.common.bean.GenerationsRsp;
import com.belnevel.common.bean.HotListBean;
import com.belnevel.common.bean.MessageBean;
import com.belnevel.common.bean.PageData;
import com.belnevel.common.bean.PayConfigBean;
import com.belnevel.common.bean.PointRecordBean;
import com.belnevel.common.bean.SignOrderQueryRsp;
import com.belnevel.common.bean.SignRecordBean;
import com.belnevel.common.bean.SignStatusRsp;
import com.belnevel.common.bean.SignUserRsp;
import com.belnevel.common.bean.TemplateDetailVO;
import com.belnevel.common.bean.TemplateWithMaterialsBean;
import com.belnevel.common.bean.UpdateVesionBean;
import com.belnevel.common.bean.VipListRsp;
import com.belnevel.common.bean.VipPayTypeRsp;
import com.belnevel.common.bean.WxLoginRsp;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * API 接口。
 */
public interface ApiService {
    @FormUrlEncoded
    @POST("activate/last/access/app")
    Object activateAccess(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<Object>> continuation);

    @POST("sign/check-signing")
    Object checkSigning(Continuation<? super DuoDuoGSBaseResponse<SignStatusRsp>> continuation);

    @POST("sign/list")
    Object getSignRecordList(Continuation<? super DuoDuoGSBaseResponse<List<SignRecordBean>>> continuation);

    @POST("file/upload")
    @Multipart
    Object uploadFile(@Part MultipartBody.Part part, Continuation<? super DuoDuoGSBaseResponse<Map<String, String>>> continuation);

    @POST("vip/nologin/list")
    @FormUrlEncoded
    Object vipList(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<List<DdVipListBean>>> continuation);

    @POST("dict/data/list")
    @FormUrlEncoded
    Object serviceDictData(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<List<DictionaryEntry>>> continuation);

    @POST("bank-list/list")
    Object getCardList(Continuation<? super DuoDuoGSBaseResponse<List<CardBean>>> continuation);

    @POST("login/login/send/sms")
    Object getLoginSms(@Query("mobile") String mobile, Continuation<? super DuoDuoGSBaseResponse<Object>> continuation);

    @POST("login/cancel")
    Object cancelLogin(@Query("accessToken") String accessToken, @Query("merNo") String merNo, Continuation<? super DuoDuoGSBaseResponse<Long>> continuation);

    /**
     * pageNum and pageSize are primitives, so both are always sent.
     */
    @POST("message/list")
    Object messageList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super DuoDuoGSBaseResponse<PageData<MessageBean>>> continuation);

    @POST("message/detail")
    Object messageDetail(@Query("id") Long id, Continuation<? super DuoDuoGSBaseResponse<MessageBean>> continuation);

    @FormUrlEncoded
    @POST("bank/card/bind/comfirm")
    Object bindComfirm(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<ConfirmBean>> continuation);

    @FormUrlEncoded
    @POST("bank/card/one/click/bind/query")
    Object bindQuery(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<BindQueryBean>> continuation);

    @FormUrlEncoded
    @POST("bank/card/one/click/bind/apply")
    Object bindCard(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<BindCardBean>> continuation);

    @FormUrlEncoded
    @POST("make/time")
    Object getMakeTime(@Field("id") Long id, Continuation<? super DuoDuoGSBaseResponse<String>> continuation);

    /**
     * A null attribution is omitted from the query rather than sent as an empty value.
     */
    @POST("login/wx/one")
    Object wxLogin(@Query("code") String code, @Query("headImg") String headImg, @Query("nickName") String nickName, @Query("attribution") Integer attribution, Continuation<? super DuoDuoGSBaseResponse<WxLoginRsp>> continuation);

    @POST("point-record/list")
    Object getPointRecordList(@Query("changeType") Integer changeType, Continuation<? super DuoDuoGSBaseResponse<List<PointRecordBean>>> continuation);

    @POST("login/login/device")
    Object deviceLogin(@Query("merNo") String merNo, @Query("attribution") Integer attribution, Continuation<? super DuoDuoGSBaseResponse<DuoduoUserInfoBean>> continuation);

    @POST("login/login/sms")
    Object getLogin(@Query("mobile") String mobile, @Query("smsCode") String smsCode, @Query("attribution") Integer attribution, Continuation<? super DuoDuoGSBaseResponse<DuoduoUserInfoBean>> continuation);

    /**
     * materialId and useType are primitives and always sent; templateId is left out of the form
     * when null.
     */
    @FormUrlEncoded
    @POST("make/v1")
    Object makeV1(@Field("imageName") String imageName, @Field("materialId") long materialId, @Field("templateId") Long templateId, @Field("useType") int useType, Continuation<? super DuoDuoGSBaseResponse<GenerationsRsp>> continuation);

    @POST("user/camera/info")
    Object userInfo(@Query("accessToken") String accessToken, Continuation<? super DuoDuoGSBaseResponse<DuoduoUserInfoBean>> continuation);

    @POST("hot-config/list")
    Object hotConfigList(@Query("pageNum") int pageNum, Continuation<? super DuoDuoGSBaseResponse<HotListBean>> continuation);

    @POST("version/update")
    Object versionUpdate(@Query("versionNo") int versionNo, Continuation<? super DuoDuoGSBaseResponse<UpdateVesionBean>> continuation);

    @POST("activate")
    Object activate(@Query("channel") String channel, @Query("deviceId") String deviceId, @Query("oaId") String oaId, @Query("type") Integer type, Continuation<? super DuoDuoGSBaseResponse<ActivateRsp>> continuation);

    @POST("discover/banner/list")
    Object discoverBannerList(Continuation<? super DuoDuoGSBaseResponse<List<DiscoverBannerBean>>> continuation);

    /**
     * Each element of the list becomes a repeated idList query parameter. A null or empty list
     * sends none.
     */
    @POST("customer-work/list")
    Object getCustomerWorkList(@Query("type") Integer type, @Query("status") Integer status, @Query("idList") List<Long> list, Continuation<? super DuoDuoGSBaseResponse<List<CustomerWorkBean>>> continuation);

    @POST("discover/pop/list")
    Object discoverPopList(Continuation<? super DuoDuoGSBaseResponse<List<DiscoverPopBean>>> continuation);

    @POST("pay/alipay/sign/pay")
    Object alipaySignPay(@Query("payType") Integer payType, @Query("payTypeId") Long payTypeId, @Query("vipConfId") Long vipConfId, Continuation<? super DuoDuoGSBaseResponse<CreatePayBean>> continuation);

    /**
     * payChannel is a primitive and always sent. The other parameters are dropped when null; see
     * CreateOrderAmountDefaults.
     */
    @POST("pay/create/amount")
    Object createOrderAmount(@Query("payChannel") int payChannel, @Query("dictId") Long dictId, @Query("payType") Integer payType, @Query("payTypeId") Long payTypeId, @Query("vipConfId") Long vipConfId, Continuation<? super DuoDuoGSBaseResponse<CreatePayBean>> continuation);

    @FormUrlEncoded
    @POST("bank/card/kft/sign/sms")
    Object signSms(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<String>> continuation);

    @FormUrlEncoded
    @POST("sign/cancel")
    Object cancelSign(@Field("id") Long id, Continuation<? super DuoDuoGSBaseResponse<Object>> continuation);

    @FormUrlEncoded
    @POST("pay/status")
    Object payStatus(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<String>> continuation);

    @POST("pay/sign/apply")
    Object signApply(@Query("bankListId") String bankListId, @Query("payTypeId") Long payTypeId, @Query("realName") String realName, @Query("userCard") String userCard, @Query("vipConfId") Long vipConfId, Continuation<? super DuoDuoGSBaseResponse<SignUserRsp>> continuation);

    @POST("pay/sign/order/query")
    Object signOrderQuery(@Query("signOrderId") String signOrderId, Continuation<? super DuoDuoGSBaseResponse<SignOrderQueryRsp>> continuation);

    /**
     * vipConfId is a primitive here, so it is always sent, unlike the nullable vipConfId of the
     * pay calls.
     */
    @POST("vip/pay-type")
    Object vipPayTypeList(@Query("vipConfId") long vipConfId, Continuation<? super DuoDuoGSBaseResponse<List<VipPayTypeRsp>>> continuation);

    @POST("vip/list")
    Object vipConfigList(@Query("accessToken") String accessToken, @Query("merNo") String merNo, Continuation<? super DuoDuoGSBaseResponse<List<VipListRsp>>> continuation);

    @POST("template/list-with-materials")
    Object templateListWithMaterials(@Query("type") Long type, Continuation<? super DuoDuoGSBaseResponse<List<TemplateWithMaterialsBean>>> continuation);

    /**
     * All fields are boxed, and each null one is left out of the form body, so callers can send
     * any subset.
     */
    @FormUrlEncoded
    @POST("template/detail")
    Object templateDetail(@Field("sex") Integer sex, @Field("templateId") Long templateId, @Field("type") Long type, @Field("pageNum") Integer pageNum, @Field("materialConfigId") Long materialConfigId, Continuation<? super DuoDuoGSBaseResponse<TemplateDetailVO>> continuation);

    @FormUrlEncoded
    @POST("pay/conf/list")
    Object payConfigList(@Field("bizContent") String bizContent, Continuation<? super DuoDuoGSBaseResponse<List<PayConfigBean>>> continuation);

    public static final class CreateOrderAmountDefaults {
        /** 按位掩码把未传入的可选参数置为 null 后调用 createOrderAmount */
        public static Object createOrderAmountWithDefaults(ApiService apiService, int payChannel, Long dictId, Integer payType, Long payTypeId, Long vipConfId, Continuation continuation, int defaultsMask) {
            // Bit 1 is not read, so payChannel is always passed. Bits 2, 4, 8 and 16 null dictId,
            // payType, payTypeId and vipConfId in that order. For example, mask 18 (2+16) sends
            // payType and payTypeId as given. Mask 0 passes everything unchanged.
            return apiService.createOrderAmount(payChannel, (defaultsMask & 2) != 0 ? null : dictId, (defaultsMask & 4) != 0 ? null : payType, (defaultsMask & 8) != 0 ? null : payTypeId, (defaultsMask & 16) != 0 ? null : vipConfId, continuation);
        }
    }
}
