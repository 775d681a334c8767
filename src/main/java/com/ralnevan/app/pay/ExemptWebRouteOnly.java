/*
 * When invoked, requests through AppUtils.finishActivity that WebViewActivity be closed, then
 * returns Unit; the class is a stateless Kotlin no-argument function.
 */
package com.ralnevan.app.pay;

import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.imagepicker.AppUtils;

public final class ExemptWebRouteOnly extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The one instance built by the static initialiser; having no fields of its own, it does the
     * same single finish request each time.
     */
    public static final ExemptWebRouteOnly INSTANCE;

    static {
        ExemptWebRouteOnly exemptWebRouteOnly = new ExemptWebRouteOnly();
        INSTANCE = exemptWebRouteOnly;
    }

    public ExemptWebRouteOnly() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        AppUtils.finishActivity(WebViewActivity.class);
        return Unit.INSTANCE;
    }
}
