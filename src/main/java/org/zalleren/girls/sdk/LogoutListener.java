/*
 * Shared listener that sends logout results, as SdkResultListener JSON, to the script function
 * LjavaFunc.LOGOUT_FUNC.
 */
package org.zalleren.girls.sdk;

import base.org.zalleren.girls.LjavaFunc;

public class LogoutListener extends SdkResultListener {
	private static final LogoutListener instance = new LogoutListener();

	private LogoutListener() {
		super(LjavaFunc.LOGOUT_FUNC);
	}

	public static LogoutListener getInstance() {
		return instance;
	}
}
