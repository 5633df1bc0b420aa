// Stand-in for the platform sign-in and billing SDK's init entity (plain stand-in that lets the code run).
package com.callaren.sdk.entity;

public class MrInitEntity {
}
