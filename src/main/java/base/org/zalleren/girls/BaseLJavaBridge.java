package base.org.zalleren.girls;

import android.os.Build;
import android.provider.Settings;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * Static calls shared with the game's scripts: a key-value store, screen settings, and the call
 * that sends a string to a named script function through the engine.
 */
public class BaseLJavaBridge {
	private static final Map<String, String> keyValues = new HashMap<String, String>();

	public static synchronized void setkeyValue(String key, String value) {
		keyValues.put(key, value);
	}

	/**
	 * A key that was never set reads "".
	 */
	public static synchronized String getvalueByKey(String key) {
		String value = keyValues.get(key);
		return value == null ? "" : value;
	}

	/**
	 * The system brightness, 0 to 255.
	 */
	public static int getScreenBrightness() {
		return Settings.System.getInt(Cocos2dxActivity.getContext().getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 255);
	}

	/**
	 * Sets this window's brightness, 0 to 255, on the UI thread.
	 */
	public static void setLocalScreenBrightness(final int brightness) {
		final BaseGirlsActivity activity = BaseGirlsActivity.instance;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.screenBrightness = brightness / 255f;
				activity.getWindow().setAttributes(lp);
			}
		});
	}

	public static int getAndroidApiLev() {
		return Build.VERSION.SDK_INT;
	}

	public static void setScreenUnlock(boolean isScreenUnlock) {
		BaseGirlsActivity.is_screen_unlock = isScreenUnlock;
	}

	/**
	 * Sends value to the script function luaFunc (see LjavaFunc) on the engine's GL thread.
	 */
	public static void callLuaFunctionWithString(final String luaFunc, final String value) {
		BaseGirlsActivity.instance.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(luaFunc, value);
			}
		});
	}
}
