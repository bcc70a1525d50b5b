/*
 * Keeps process-wide SDK state in static fields (current activity, session, user, age, battery,
 * and init and login flags) with plain getters and setters. It gives default entry points for
 * login, payment, push tags and voice that do nothing or return fixed values. The working helpers
 * read the registered activity, either through _gameActivity or through
 * SdkManager.getGameActivity(), so an activity must be registered before they run.
 * requestAuthority starts SDK init, which ends in SdkManager.needPremissionInit either at once or
 * after the permission dialog answers through request code 1.
 */
package base.org.zalleren.girls.sdk;

import android.Manifest;
import android.R;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import base.org.zalleren.girls.ImagePicker;

import org.zalleren.girls.sdk.SdkManager;

public class BaseSdkManager {
	/**
	 * Set by setCurrentActivity and null until then; setClipboard does nothing while it stays
	 * null.
	 */
	public static Activity _gameActivity = null;
	public final static String TAG = "BaseSdkManager";

	public static boolean isSdkInt = false; // sdk是否初始化
	public static boolean isSdkLogin = false; // sdk是否用户登陆过

	public static String sessionId;
	public static String uid;

	public static boolean _isNeedLogout = false;

	public static String userName;

	/**
	 * Stays at 100 until the activity's battery receiver first calls setBatteryVal.
	 */
	private static int _batteryVal = 100;

	public static boolean isReqSdkInit = false;

	public static void exitSDK() {

		Log.d(TAG, "exitSDK calling...");
	}

	public static void destory() {
	}

	public static void setCurrentActivity(Activity gameActivity) {
		Log.e("sdk_java", "setCurrentActivity calling...");
		_gameActivity = gameActivity;
	}

	public static String getUid() {
		return uid;
	}

	public static void setUid(String uid) {
		BaseSdkManager.uid = uid;
	}
	
	public static String isGetAge;
	public static String AgeNum;
	public static void setAgeStatus(String isAge) {
		isGetAge = isAge;
	}
	
	public static String getAgeStatus() {
		return isGetAge;
	}

	public static void setAgeNum(String ageNum) {
		AgeNum = ageNum;
	}

	public static String getAgeNum() {
		return AgeNum;
	}
	
	public static String getSessionId() {
		return sessionId;
	}

	public static void setSessionId(String sessionId) {
		BaseSdkManager.sessionId = sessionId;
	}

	public static String getUserName() {
		return userName;
	}

	public static void setUserName(String userName) {
		BaseSdkManager.userName = userName;
	}

	public static Activity getGameActivity() {
		return _gameActivity;
	}

	public static boolean sendLoginRsp(final String json_str) {
		return true;
	};

	public static boolean isSdkInit() {
		return isSdkInt;
	}

	public static void setSdkInt(boolean isSdkInt) {
		BaseSdkManager.isSdkInt = isSdkInt;
	}

	public static boolean isSdkLogin() {
		return isSdkLogin;
	}

	public static void setSdkLogin(boolean isSdkLogin) {
		BaseSdkManager.isSdkLogin = isSdkLogin;
	}

	public static boolean isReqSdkInit() {
		return isReqSdkInit;
	}

	public static void setReqSdkInit(boolean isReqSdkInit) {
		BaseSdkManager.isReqSdkInit = isReqSdkInit;
	}

	public static boolean isNeedLogout() {
		return _isNeedLogout;
	}

	public static void setIsNeedLogout(boolean is_need_logout) {
		_isNeedLogout = is_need_logout;
	}

	/**
	 * On API 23 and above the four permissions are checked at runtime. Below that they are granted
	 * at install, so init goes straight on.
	 */
	public static void requestAuthority() {
		if (Build.VERSION.SDK_INT >= 23) {
			Activity activity = getGameActivity();

			String[] permissionList = new String[] {
					Manifest.permission.READ_PHONE_STATE,
					Manifest.permission.RECORD_AUDIO,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE };
			boolean isNeedReqPermit = false;
			for (int i = 0; i < permissionList.length; ++i) {
				int permissionCheck = ContextCompat.checkSelfPermission(
						activity, permissionList[i]);

				if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
					isNeedReqPermit = true;
				}
			}

			// All four permissions are requested even if only one is missing. Request code 1 is
			// what BaseGirlsActivity.onRequestPermissionsResult matches to continue init.
			if (isNeedReqPermit) {
				ActivityCompat.requestPermissions(activity, permissionList, 1);
			} else {
				SdkManager.needPremissionInit();
			}
		} else {
			SdkManager.needPremissionInit();
		}
	}

	public static void initSdk(R.string luaFuncName, int luaFunc) {

	};

	public static void login() {
		return;
	}

	public static void logout() {
		return;
	};

	public static void createFloatButton() {
		return;
	}

	public static void destroyFloatButton() {
		return;
	}

	public static void payWithStrOrderId(final String order_num,
			final float pay_value, final String role_id,
			final String role_name, final short zone_id) {
		Log.e(TAG, "pay calling...zone_id=zone_id=" + zone_id + "#product_id="
				+ order_num);
		return;
	}

	public static String getGeTuiCid() {
		return "";
	}

	public static void addGeTuiTag(String value_str) {

	}

	public static int pushGeTuiTags() {
		return 0;
	}

	public static void clearGeTuiTags() {

	}

	/**
	 * Expansion-file directory of the registered activity; this throws if no activity has been
	 * registered.
	 */
	public static String getObbFloderPath() {
		return SdkManager.getGameActivity().getObbDir().getPath();
	}

	/**
	 * Builds the name as main.<versionCode>.<package>.obb; for example, version 12 of package a.b
	 * gives "main.12.a.b.obb". If the package lookup fails, the version is left out, giving
	 * "main..a.b.obb".
	 */
	public static String getObbFileName() {
		String obb_file_name = "main.";
		String pkName = SdkManager.getGameActivity().getPackageName();
		try {
			obb_file_name += SdkManager.getGameActivity().getPackageManager()
					.getPackageInfo(pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		obb_file_name += ".";
		obb_file_name += pkName + ".obb";

		return obb_file_name;
	}

	/**
	 * Returns 0 when the package info cannot be found.
	 */
	public static int getPackageVersionCode() {
		String pkName = SdkManager.getGameActivity().getPackageName();
		int versionCode = 0;

		try {
			versionCode = SdkManager.getGameActivity().getPackageManager()
					.getPackageInfo(pkName, 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	/**
	 * The casts truncate toward zero, so a width of 200.9 becomes 200.
	 */
	public static void pickImage(float width, float height) {
		ImagePicker.getInstance().openPhoto((int) width, (int) height);
	}

	public static void initVoice(String timeMax, String frontTimeout,
			String backTimeout, String netTimeout, String simpleRate,
			String language, String accent, String isPunctuation) {

	}

	public static void startRecord() {
		return;
	}

	public static void stopRecord() {
		return;
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		Log.d(TAG, "onActivityResult:" + requestCode + "," + resultCode);
	}

	public static int getBatteryVal() {
		return _batteryVal;
	}

	public static void setBatteryVal(int _battery_val) {
		BaseSdkManager._batteryVal = _battery_val;
	}

	public static void setClipboard(String msg) {
		if (_gameActivity != null) {
			ClipData data = ClipData.newPlainText("text", msg);
			ClipboardManager clipboard = (ClipboardManager) _gameActivity
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setPrimaryClip(data);
		}
	}

	/**
	 * Needs READ_PHONE_STATE, one of the permissions that requestAuthority asks for.
	 */
	public static String getIMEI() {
		Activity context = SdkManager.getGameActivity();
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
	}

	/**
	 * Needs READ_PHONE_STATE, like getIMEI.
	 */
	public static String getPHONENUM() {
		Activity context = SdkManager.getGameActivity();
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getLine1Number();
	}

	/**
	 * Reads _gameActivity directly, so this throws if setCurrentActivity has not run yet.
	 */
	public static String getAndroidId() {
		return Settings.Secure.getString(_gameActivity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
	}
}
