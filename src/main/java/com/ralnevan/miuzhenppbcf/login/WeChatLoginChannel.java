/*
 * Singleton holding one shared string constant that names the WeChat login event.
 */
package com.ralnevan.miuzhenppbcf.login;

public final class WeChatLoginChannel {
    public static final WeChatLoginChannel INSTANCE = new WeChatLoginChannel();

    public static final String EVENT = "wechat_login_event";

    private WeChatLoginChannel() {
    }
}
