/*
 * Shared listener that sends login results, as SdkResultListener JSON, to LjavaFunc.LOGIN_FUNC;
 * Facebook's login callback reports its failures through it.
 */
package org.zalleren.girls.sdk;

import base.org.zalleren.girls.LjavaFunc;

public class LoginResultListener extends SdkResultListener {
	private static final LoginResultListener instance = new LoginResultListener();

	private LoginResultListener() {
		super(LjavaFunc.LOGIN_FUNC);
	}

	public static LoginResultListener getInstance() {
		return instance;
	}
}
