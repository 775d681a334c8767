/*
 * An immutable snapshot of a template detail page, used as the value type of
 * TemplateCache.pageStateCache. It holds a store key, the source, the loaded detail, the type and
 * sex filters, the last loaded page and two paging flags. equals, hashCode and toString cover all
 * eight fields, so snapshots with the same field values compare equal and hash alike.
 */
package app.dialog2;

import com.belnevel.common.bean.TemplateDetailVO;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateDetailPageState {
    /**
     * Only storeKey, type and sex may be null; the constructor checks source and detail.
     */
    public final String storeKey;
    public final String source;
    public final TemplateDetailVO detail;
    public final Long type;
    public final Integer sex;
    public final int loadedPage;
    public final boolean pageKnown;
    public final boolean noMoreData;

    public TemplateDetailPageState(String storeKey, String source, TemplateDetailVO detail, Long type, Integer sex, int loadedPage, boolean pageKnown, boolean noMoreData) {
        // A null source or detail throws here, so every instance has both.
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.storeKey = storeKey;
        this.source = source;
        this.detail = detail;
        this.type = type;
        this.sex = sex;
        this.loadedPage = loadedPage;
        this.pageKnown = pageKnown;
        this.noMoreData = noMoreData;
    }

    @Override
    public final int hashCode() {
        String key = this.storeKey;
        // This uses the same h = h * 31 + next fold as the other value classes, starting from
        // storeKey (0 when null). loadedPage enters as its raw int and each flag as 1 or 0. For
        // example, pageKnown true adds (h + 1) * 31, and noMoreData false then adds 0.
        int result = ((key == null ? 0 : key.hashCode() * 31) + this.source.hashCode()) * 31;
        int withDetail = (result + this.detail.hashCode()) * 31;
        Long typeValue = this.type;
        int withType = (withDetail + (typeValue == null ? 0 : typeValue.hashCode())) * 31;
        Integer sexValue = this.sex;
        int withPage = ((withType + (sexValue == null ? 0 : sexValue.hashCode())) * 31 + this.loadedPage) * 31;
        boolean known = this.pageKnown;
        int knownHash = known ? 1 : 0;
        int withKnown = (withPage + knownHash) * 31;
        boolean noMore = this.noMoreData;
        return withKnown + (noMore ? 1 : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TemplateDetailPageState)) {
            return false;
        }
        TemplateDetailPageState other = (TemplateDetailPageState) obj;
        // Compares all eight fields; the nullable ones go through areEqual, which treats two nulls
        // as equal.
        return Intrinsics.areEqual(this.storeKey, other.storeKey) && Intrinsics.areEqual(this.source, other.source) && Intrinsics.areEqual(this.detail, other.detail) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.sex, other.sex) && this.loadedPage == other.loadedPage && this.pageKnown == other.pageKnown && this.noMoreData == other.noMoreData;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TemplateDetailPageState(storeKey=");
        sb.append(this.storeKey);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", sex=");
        sb.append(this.sex);
        sb.append(", loadedPage=");
        sb.append(this.loadedPage);
        sb.append(", pageKnown=");
        sb.append(this.pageKnown);
        sb.append(", noMoreData=");
        sb.append(this.noMoreData);
        sb.append(")");
        return sb.toString();
    }
}
