/*
 * A stateless Kotlin no-argument function whose invoke requests, through AppUtils.finishActivity,
 * the closing of WebViewActivity and then SelectABankCardActivity, returning Unit.
 */
package com.ralnevan.app.pay;

import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.imagepicker.AppUtils;

public final class ExemptPayRoutesFull extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The single instance made in the static initialiser; with no fields beyond it, each call
     * issues the same two finish requests.
     */
    public static final ExemptPayRoutesFull INSTANCE;

    static {
        ExemptPayRoutesFull exemptPayRoutesFull = new ExemptPayRoutesFull();
        INSTANCE = exemptPayRoutesFull;
    }

    public ExemptPayRoutesFull() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        AppUtils.finishActivity(WebViewActivity.class);
        AppUtils.finishActivity(SelectABankCardActivity.class);
        return Unit.INSTANCE;
    }
}
