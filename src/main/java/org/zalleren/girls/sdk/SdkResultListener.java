package org.zalleren.girls.sdk;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;
import org.zalleren.girls.LJavaBridge;

/**
 * Sends an SDK result to one script function as a JSON string: {"code": code, "data": data}, where
 * code 1 is success.
 */
public class SdkResultListener {
	private final String luaFunc;

	public SdkResultListener(String luaFunc) {
		this.luaFunc = luaFunc;
	}

	public void onFinished(int code, JSONObject data) {
		JSONObject json = new JSONObject();
		try {
			json.put("code", code);
			json.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		LJavaBridge.callLuaFunctionWithString(luaFunc, json.toString());
	}

	/**
	 * A failure: the code with {"msg": reason} as the data.
	 */
	public void onFailed(int code, String reason) {
		onFinished(code, new JSONObject(Collections.singletonMap("msg", reason)));
	}
}
