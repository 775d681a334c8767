/*
 * When invoked, asks AppUtils.finishActivity to close WebViewActivity first and
 * SelectABankCardActivity second, then returns Unit as a Kotlin no-argument function.
 */
package com.ralnevan.app.pay;

import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.imagepicker.AppUtils;

public final class ExemptPayRoutes extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Built once by the static block; the class has no other state, so every invocation does the
     * same two calls.
     */
    public static final ExemptPayRoutes INSTANCE;

    static {
        ExemptPayRoutes exemptPayRoutes = new ExemptPayRoutes();
        INSTANCE = exemptPayRoutes;
    }

    public ExemptPayRoutes() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        AppUtils.finishActivity(WebViewActivity.class);
        AppUtils.finishActivity(SelectABankCardActivity.class);
        return Unit.INSTANCE;
    }
}
