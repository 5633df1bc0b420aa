// Stand-in for the platform sign-in and billing SDK's error entity (plain stand-in that lets the code run).
package com.callaren.sdk.entity;

public class MrError {
    private final int code;
    private final String message;

    public MrError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
