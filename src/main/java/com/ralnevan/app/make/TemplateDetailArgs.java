/*
 * Holds the launch parameters of the template detail screen as an immutable value and moves them
 * into and out of an Intent. writeToIntent puts each non-null field under its own extra key.
 * IntentParser.fromIntent reads the same keys back, supplies a default title and source, and drops
 * ids of -1 or lower and sex values of zero or lower. Because of these filters a round trip can
 * lose data: a templateId of -5 is written but read back as null, and sex 0 returns as null.
 * equals, hashCode and toString cover all eight fields.
 */
package com.ralnevan.app.make;

import android.content.Intent;

/**
 * 模板详情页参数。
 */
public final class TemplateDetailArgs {
    /**
     * An id must be strictly greater than this to be kept, so 0 survives parsing while -1 and -2
     * become null.
     */
    private static final long MIN_TEMPLATE_ID_EXCLUSIVE = -1L;

    /** defaultsMask 中置位的参数（2、4、8）按未传处理，取 null。 */
    public TemplateDetailArgs(String title, Long templateId, Long selectedMaterialConfigId, Long templateType, int defaultsMask) {
        // For example, mask 6 (2|4) drops templateId and selectedMaterialConfigId but keeps
        // templateType. Bit 1 and higher bits have no effect. sex, storeKey and loadedPage are
        // always null, and source is always REMOTE_ENTRY.
        this(title,
                (defaultsMask & 2) != 0 ? null : templateId,
                (defaultsMask & 4) != 0 ? null : selectedMaterialConfigId,
                (defaultsMask & 8) != 0 ? null : templateType,
                null, null, null, "REMOTE_ENTRY");
    }

    public TemplateDetailArgs(
            String title,
            Long templateId,
            Long selectedMaterialConfigId,
            Long templateType,
            Integer sex,
            String storeKey,
            Integer loadedPage,
            String source
    ) {
        // title and source must be non-null, and a null in either throws before any field is
        // assigned; the other six fields may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
        this.title = title;
        this.templateId = templateId;
        this.selectedMaterialConfigId = selectedMaterialConfigId;
        this.templateType = templateType;
        this.sex = sex;
        this.storeKey = storeKey;
        this.loadedPage = loadedPage;
        this.source = source;
    }

    public final String title;
    public final Long templateId;
    public final Long selectedMaterialConfigId;
    public final Long templateType;
    public final Integer sex;
    public final String storeKey;
    public final Integer loadedPage;
    public final String source;

    /** 将当前值对象写入目标页面 Intent。 */
    public final void writeToIntent(Intent intent) {
        // title and source are written every time. The optional fields are written only when
        // non-null, so the parser's hasExtra checks treat a null field as absent.
        intent.putExtra("extra_title", title);
        if (templateId != null) {
            // Stored as a primitive long, the type getOptionalLongExtra reads back with
            // getLongExtra.
            intent.putExtra("extra_template_id", templateId.longValue());
        }
        if (selectedMaterialConfigId != null) {
            intent.putExtra("extra_selected_material_config_id", selectedMaterialConfigId.longValue());
        }
        if (templateType != null) {
            intent.putExtra("extra_template_type", templateType.longValue());
        }
        if (sex != null) {
            intent.putExtra("extra_template_sex", sex.intValue());
        }
        if (storeKey != null) {
            intent.putExtra("extra_store_key", storeKey);
        }
        if (loadedPage != null) {
            intent.putExtra("extra_loaded_page", loadedPage.intValue());
        }
        intent.putExtra("extra_source", source);
    }

    /** 从启动模板详情的 Intent 解析统一参数。 */
    public static final class IntentParser {
        /**
         * Every field has a fallback. An Intent with no extras gives the default title, null for
         * the six optional fields and source REMOTE_ENTRY, and the constructor's null checks then
         * always pass.
         */
        public static TemplateDetailArgs fromIntent(Intent intent) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
            String requestedTitle = intent.getStringExtra("extra_title");
            if (requestedTitle == null) {
                requestedTitle = "模板详情";
            }
            Long templateId = getOptionalLongExtra(intent, "extra_template_id");
            Long selectedMaterialConfigId = getOptionalLongExtra(intent, "extra_selected_material_config_id");
            Long templateType = getOptionalLongExtra(intent, "extra_template_type");
            Integer sex = null;
            if (intent.hasExtra("extra_template_sex")) {
                // A present sex extra of zero or less is treated as absent. For example, 0 stays
                // null while 2 becomes Integer 2.
                int sexValue = intent.getIntExtra("extra_template_sex", 0);
                if (sexValue > 0) {
                    sex = Integer.valueOf(sexValue);
                }
            }
            String storeKey = intent.getStringExtra("extra_store_key");
            Integer loadedPage = null;
            if (intent.hasExtra("extra_loaded_page")) {
                // Unlike sex and the ids, any int stored under this key is kept, including 0 and
                // negative values.
                loadedPage = Integer.valueOf(
                        intent.getIntExtra("extra_loaded_page", -1)
                );
            }
            String source = intent.getStringExtra("extra_source");
            // A missing source becomes the empty string before the blank check, which replaces it
            // with REMOTE_ENTRY.
            if (source == null) {
                source = "";
            }
            String requestedSource = source;
            // A value of only whitespace, such as two spaces, is also replaced, so the parsed
            // source is never blank.
            if (kotlin.text.StringsKt.isBlank(requestedSource)) {
                requestedSource = "REMOTE_ENTRY";
            }
            return new TemplateDetailArgs(
                    requestedTitle,
                    templateId,
                    selectedMaterialConfigId,
                    templateType,
                    sex,
                    storeKey,
                    loadedPage,
                    requestedSource
            );
        }

        /** 读取可选的 long 参数；未携带或值不大于 -1 时返回 null。 */
        public static Long getOptionalLongExtra(Intent intent, String key) {
            // Presence is decided by hasExtra, so an absent key returns null instead of the
            // getLongExtra default. For example, a stored 0 gives 0L, and -1 or -7 give null.
            Intent extraIntent = null;
            if (intent.hasExtra(key)) {
                extraIntent = intent;
            }
            if (extraIntent == null) {
                return null;
            }
            long value = extraIntent.getLongExtra(key, 0L);
            if (value > MIN_TEMPLATE_ID_EXCLUSIVE) {
                return Long.valueOf(value);
            }
            return null;
        }
    }

    @Override
    public final String toString() {
        // The label reads TemplateDetailNavArgs and templateType is printed as type, so log lines
        // do not use this class's own class and field names.
        return "TemplateDetailNavArgs(title="
                + title
                + ", templateId="
                + templateId
                + ", selectedMaterialConfigId="
                + selectedMaterialConfigId
                + ", type="
                + templateType
                + ", sex="
                + sex
                + ", storeKey="
                + storeKey
                + ", loadedPage="
                + loadedPage
                + ", source="
                + source
                + ')';
    }

    @Override
    public final int hashCode() {
        // Each nullable field contributes 0 when null, matching equals, where two nulls compare
        // equal. title and source are hashed directly because the constructor guarantees they are
        // non-null.
        int result = title.hashCode();
        result = 31 * result + (templateId == null ? 0 : templateId.hashCode());
        result = 31 * result + (selectedMaterialConfigId == null ? 0 : selectedMaterialConfigId.hashCode());
        result = 31 * result + (templateType == null ? 0 : templateType.hashCode());
        result = 31 * result + (sex == null ? 0 : sex.hashCode());
        result = 31 * result + (storeKey == null ? 0 : storeKey.hashCode());
        result = 31 * result + (loadedPage == null ? 0 : loadedPage.hashCode());
        result = 31 * result + source.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without any field access.
        if (!(other instanceof TemplateDetailArgs)) {
            return false;
        }
        TemplateDetailArgs args = (TemplateDetailArgs) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(title, args.title)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(templateId, args.templateId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(selectedMaterialConfigId, args.selectedMaterialConfigId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(templateType, args.templateType)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sex, args.sex)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(storeKey, args.storeKey)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(loadedPage, args.loadedPage)) return false;
        return kotlin.jvm.internal.Intrinsics.areEqual(source, args.source);
    }
}
