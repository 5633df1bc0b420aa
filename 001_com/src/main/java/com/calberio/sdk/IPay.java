/*
 * Payment plugin contract, tagged with plugin type code 2.
 */
package com.calberio.sdk;

public interface IPay extends IPlugin {
	public final static int PLUGIN_TYPE = Constants.PLUGIN_TYPE_PAY;

	public void pay(final PayParams pay);

}
