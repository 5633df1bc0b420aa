/*
 * Root plugin contract: a plugin reports whether it supports a named method.
 */
package com.calberio.sdk;

public interface IPlugin {

	public boolean isSupportMethod(String methodName);

}
