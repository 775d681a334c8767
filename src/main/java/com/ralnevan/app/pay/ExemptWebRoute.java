/*
 * A stateless Kotlin no-argument function whose invoke asks AppUtils.finishActivity to close
 * WebViewActivity and returns Unit.
 */
package com.ralnevan.app.pay;

import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.imagepicker.AppUtils;

public final class ExemptWebRoute extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Created once in the static block; since the class holds no state, this instance behaves
     * identically on every call.
     */
    public static final ExemptWebRoute INSTANCE;

    static {
        ExemptWebRoute exemptWebRoute = new ExemptWebRoute();
        INSTANCE = exemptWebRoute;
    }

    public ExemptWebRoute() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        AppUtils.finishActivity(WebViewActivity.class);
        return Unit.INSTANCE;
    }
}
