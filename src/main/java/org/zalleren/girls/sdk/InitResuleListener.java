/*
 * Shared listener that reports SDK initialisation results, as SdkResultListener JSON, to the
 * script function LjavaFunc.INIT_SDK_FUNC.
 */
package org.zalleren.girls.sdk;

import base.org.zalleren.girls.LjavaFunc;

public class InitResuleListener extends SdkResultListener {
	private static final InitResuleListener instance = new InitResuleListener();

	private InitResuleListener() {
		super(LjavaFunc.INIT_SDK_FUNC);
	}

	public static InitResuleListener getInstance() {
		return instance;
	}
}
