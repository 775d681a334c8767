/*
 * Stand-in for Umeng's OnGetOaidListener (com.umeng.commonsdk.listener), which no registry here
 * serves: receives the device identifier from UMConfigure.getOaid.
 */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
