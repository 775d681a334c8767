/*
 * Holds string keys for the pay, user and main events; the private constructor keeps INSTANCE the
 * only instance.
 */
package com.belnevel.common.event;

/**
 * 应用常量与事件 Key。
 */
public final class AppConstant {

    public static final AppConstant INSTANCE = new AppConstant();

    public static final String PAY_EVENT = "pay_event";
    public static final String USER_EVENT = "user_event";
    public static final String MAIN_EVENT = "main_event";

    private AppConstant() {
    }
}
