/*
 * Plain stand-in for the cocos2d-x engine's Lua bridge. There is no script runtime here: each call
 * is logged with the function's name and the value, so a run shows what reached the scripts.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Cocos2dxLuaJavaBridge";

	public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.i(TAG, luaFunctionName + ": " + value);
		return 0;
	}
}
