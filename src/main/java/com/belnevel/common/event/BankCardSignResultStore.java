/*
 * Holds a one-shot flag marking a bank card signing success until one reader clears it.
 */
package com.belnevel.common.event;

/**
 * 银行卡签约结果缓存。
 */
public final class BankCardSignResultStore {

    public static final BankCardSignResultStore INSTANCE = new BankCardSignResultStore();

    private static boolean successPending = false;

    private BankCardSignResultStore() {
    }

    /** 标记一次签约成功事件 */
    public final void saveSuccess() {
        successPending = true;
    }

    /** 消费一次「签约成功」事件，返回是否存在待处理的签约成功事件，并清除该标记 */
    public final boolean consumeSuccess() {
        boolean result = successPending;
        // Cleared on read, so a repeat call without a new save returns false.
        successPending = false;
        return result;
    }
}
