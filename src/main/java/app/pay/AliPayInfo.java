/*
 * Immutable value holding an Alipay order string for WeChatPay.payByOrder; equality, hashing and
 * toString depend only on orderInfo.
 */
package app.pay;

import kotlin.jvm.internal.Intrinsics;

public final class AliPayInfo {
    public final String orderInfo;

    public AliPayInfo(String orderInfo) {
        super();
        Intrinsics.checkNotNullParameter(orderInfo, "orderInfo");
        this.orderInfo = orderInfo;
    }

    @Override
    public String toString() {
        return "AliPayInfo(orderInfo=" + this.orderInfo + ')';
    }

    @Override
    public int hashCode() {
        return this.orderInfo.hashCode();
    }

    /**
     * Two instances are equal exactly when their order strings are equal, so they act as one key
     * in hash-based collections.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AliPayInfo) {
                AliPayInfo info = (AliPayInfo)other;
                if (Intrinsics.areEqual(this.orderInfo, info.orderInfo)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
