package com.ralnevan.miuzhenppbcf.home;

import com.belnevel.common.bean.TemplateWithMaterialsBean;

import app.function.l_2;

import m5.i_2;

import z4.g_2;

/**
 * 指向 {@code HomeSonFragment#openTemplateList} 的函数引用。
 */
public final class OpenTemplateListFunction extends i_2 implements l_2 {
    public OpenTemplateListFunction(HomeSonFragment owner) {
        // Arity 1 must match openTemplateList's single parameter. The signature string must follow
        // that method if it is renamed or retyped.
        super(1, owner, HomeSonFragment.class, "openTemplateList",
                "openTemplateList(Lcom/belnevel/common/bean/TemplateWithMaterialsBean;)V");
    }

    @Override
    public Object invoke(Object p1) {
        ((HomeSonFragment) b).openTemplateList((TemplateWithMaterialsBean) p1);
        // Always returns g_2.a; openTemplateList returns nothing.
        return g_2.a;
    }
}
