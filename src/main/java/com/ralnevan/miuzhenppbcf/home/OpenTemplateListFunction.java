/*
 * Wraps HomeSonFragment.openTemplateList as a Kotlin one-argument function so it can be passed as
 * a callback, casting the argument to TemplateWithMaterialsBean on each call.
 */
package com.ralnevan.miuzhenppbcf.home;

import com.belnevel.common.bean.TemplateWithMaterialsBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

/**
 * 指向 {@code HomeSonFragment#openTemplateList} 的函数引用。
 */
public final class OpenTemplateListFunction extends FunctionReferenceImpl implements Function1 {
    public OpenTemplateListFunction(HomeSonFragment owner) {
        // Arity 1 and the JVM signature must agree with openTemplateList taking one
        // TemplateWithMaterialsBean.
        super(1, owner, HomeSonFragment.class, "openTemplateList",
                "openTemplateList(Lcom/belnevel/common/bean/TemplateWithMaterialsBean;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        ((HomeSonFragment) receiver).openTemplateList((TemplateWithMaterialsBean) p1);
        // Always returns Unit.INSTANCE; openTemplateList returns nothing.
        return Unit.INSTANCE;
    }
}
