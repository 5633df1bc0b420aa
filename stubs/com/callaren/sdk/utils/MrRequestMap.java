// Stand-in for the platform sign-in and billing SDK's request parameter map (plain stand-in that lets the code run).
package com.callaren.sdk.utils;

import java.util.LinkedHashMap;

public class MrRequestMap extends LinkedHashMap<String, String> {
}
