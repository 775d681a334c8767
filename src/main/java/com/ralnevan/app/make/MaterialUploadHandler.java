package com.ralnevan.app.make;

public final class MaterialUploadHandler extends m5.k_2 implements l5.l_2 {
    public final TemplateDetailActivity activity;

    public MaterialUploadHandler(TemplateDetailActivity templateDetailActivity) {
        super(1);
        this.activity = templateDetailActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a String; any other type throws ClassCastException before the
        // upload call.
        String it = (String) o;
        m5.j_2.f(it, "it");
        this.activity.uploadMaterialAndContinue(it);
        return z4.g_2.a;
    }
}
