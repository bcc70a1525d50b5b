/*
 * Shared listener whose results, as SdkResultListener JSON, go to the script function
 * LjavaFunc.BUY_FUNC.
 */
package org.zalleren.girls.sdk;

import base.org.zalleren.girls.LjavaFunc;

public class BuyListener extends SdkResultListener {
	private static final BuyListener instance = new BuyListener();

	private BuyListener() {
		super(LjavaFunc.BUY_FUNC);
	}

	public static BuyListener getInstance() {
		return instance;
	}
}
