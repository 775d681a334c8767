/*
 * An immutable value for one page-load outcome: an optional sex, a page number, an optional detail
 * and a success flag. equals, hashCode and toString cover all four fields in declaration order.
 */
package app.dialog2;

import com.belnevel.common.bean.TemplateDetailVO;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateDetailPageResult {
    public final Integer sex;
    public final int pageNum;
    public final TemplateDetailVO detail;
    public final boolean success;

    @Override
    public final int hashCode() {
        Integer sexValue = this.sex;
        // Fields fold in as h = h * 31 + next, with null counting as 0, true as 1 and int overflow
        // wrapping. For sex 1, page 2, detail null and success true: (1*31+2)*31 = 1023, then
        // 1023*31 = 31713, then 31714.
        int result = ((sexValue == null ? 0 : sexValue.hashCode() * 31) + this.pageNum) * 31;
        TemplateDetailVO detailValue = this.detail;
        int withDetail = (result + (detailValue == null ? 0 : detailValue.hashCode())) * 31;
        boolean successValue = this.success;
        int successHash = successValue ? 1 : 0;
        return withDetail + successHash;
    }

    public TemplateDetailPageResult(Integer sex, int pageNum, TemplateDetailVO detail, boolean success) {
        this.sex = sex;
        this.pageNum = pageNum;
        this.detail = detail;
        this.success = success;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateDetailPageResult)) {
            return false;
        }
        TemplateDetailPageResult templateDetailPageResult = (TemplateDetailPageResult) obj;
        // areEqual treats two nulls as equal, and detail is compared with its own equals.
        return Intrinsics.areEqual(this.sex, templateDetailPageResult.sex) && this.pageNum == templateDetailPageResult.pageNum && Intrinsics.areEqual(this.detail, templateDetailPageResult.detail) && this.success == templateDetailPageResult.success;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TemplateDetailPageResult(sex=");
        sb.append(this.sex);
        sb.append(", pageNum=");
        sb.append(this.pageNum);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", success=");
        sb.append(this.success);
        sb.append(")");
        return sb.toString();
    }
}
