/*
 * Wraps HomeSonFragment.openTemplateDetail as a Kotlin two-argument function so it can be passed
 * as a callback; invoke casts both arguments and returns Unit.
 */
package com.ralnevan.miuzhenppbcf.home;

import com.belnevel.common.bean.MaterialItemBean;
import com.belnevel.common.bean.TemplateWithMaterialsBean;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * 指向 {@code HomeSonFragment#openTemplateDetail}，打开模板详情页。
 */
public final class OpenTemplateDetailFunction extends FunctionReferenceImpl implements Function2 {
    public OpenTemplateDetailFunction(HomeSonFragment owner) {
        // Arity 2, the receiver, the name and the JVM signature are recorded for
        // FunctionReferenceImpl; the signature must match the method's parameter types.
        super(2, owner, HomeSonFragment.class, "openTemplateDetail",
                "openTemplateDetail(Lcom/belnevel/common/bean/TemplateWithMaterialsBean;Lcom/belnevel/common/bean/MaterialItemBean;)V", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ((HomeSonFragment) receiver).openTemplateDetail((TemplateWithMaterialsBean) p1, (MaterialItemBean) p2);
        return Unit.INSTANCE;
    }
}
