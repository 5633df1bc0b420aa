/*
 * Adds nothing of its own; all behaviour is inherited from BGMainApplication.
 */
package com.callaren.bgsdk;

import com.calberio.sdk.BGMainApplication;

public class BGApplication extends BGMainApplication {
}
