/*
 * Forwards a string to TemplateDetailActivity.uploadMaterialAndContinue, letting a single-argument
 * callback continue the upload flow on the captured activity.
 */
package com.ralnevan.app.make;

public final class MaterialUploadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TemplateDetailActivity activity;

    public MaterialUploadHandler(TemplateDetailActivity templateDetailActivity) {
        super(1);
        this.activity = templateDetailActivity;
    }

    @Override
    public final Object invoke(Object o) {
        String it = (String) o;
        // A null string throws here, so uploadMaterialAndContinue is only ever given a non-null
        // value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.activity.uploadMaterialAndContinue(it);
        return kotlin.Unit.INSTANCE;
    }
}
