// Stand-in for the platform sign-in and billing SDK's phone-bind answer (plain stand-in that lets the code run).
package com.callaren.sdk.entity.response;

public class ResponseBindData {
}
