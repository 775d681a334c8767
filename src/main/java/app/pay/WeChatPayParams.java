package app.pay;

/**
 * WeChat pay parameters read from an order's pay JSON. Only packageValue may be blank.
 */
public final class WeChatPayParams {
    public final String appId;
    public final String partnerId;
    public final String prepayId;
    public final String nonceStr;
    public final String timeStamp;
    public final String sign;
    public final String packageValue;

    public WeChatPayParams(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp, String sign, String packageValue) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
        this.packageValue = packageValue;
    }
}
