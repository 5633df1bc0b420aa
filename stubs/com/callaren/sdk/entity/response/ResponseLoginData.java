// Stand-in for the platform sign-in and billing SDK's login answer (plain stand-in that lets the code run).
package com.callaren.sdk.entity.response;

public class ResponseLoginData {
    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
