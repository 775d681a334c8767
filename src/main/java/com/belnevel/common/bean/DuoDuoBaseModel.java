/*
 * Holds a response's code and message; success means the code equals the string "0".
 */
package com.belnevel.common.bean;

public class DuoDuoBaseModel {
    private String code;
    private String message;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean isSuccess() {
        // Written as "0".equals so a null code yields false instead of throwing.
        return "0".equals(this.code);
    }

    public final void setCode(String str) {
        this.code = str;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}
