/*
 * Sets up the game activity on top of the Cocos2d-x base activity. On create it registers itself
 * as the static instance and with SdkManager, and caches system services, the Wi-Fi address and a
 * screen wake lock in static fields. It also starts a battery listener that feeds SdkManager. The
 * lifecycle callbacks keep that state in step: resume clears notifications and takes the wake lock
 * when is_screen_unlock is set, pause drops the lock, and destroy unregisters the listener.
 * Activity results go to SdkManager and ImagePicker, and permission request code 1 resumes SDK
 * init.
 */
package base.org.zalleren.girls;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.zalleren.girls.LJavaBridge;
import org.zalleren.girls.sdk.SdkManager;

public class BaseGirlsActivity extends Cocos2dxActivity {
	public static BaseGirlsActivity instance;

	/**
	 * Read in onResume to decide whether the wake lock is taken.
	 */
	public static Boolean is_screen_unlock = false;

	private static final String TAG = "BaseGirlsActivity";

	static String hostIPAdress = "0.0.0.0";
	public static AlarmManager am;// 获取系统服务
	public static ConnectivityManager conMan;

	public static PowerManager.WakeLock wakeLock;// 电源锁

	public static int android_api_lev = 0;

	protected PowerManager powerManager;

	private BroadcastReceiver batteryReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		SdkManager.setCurrentActivity(this);
		LJavaBridge.setLocalScreenBrightness(LJavaBridge.getScreenBrightness());

		if (getSystemService(ALARM_SERVICE) != null) {
			am = (AlarmManager) getSystemService(ALARM_SERVICE);
		}

		if (getSystemService(CONNECTIVITY_SERVICE) != null) {
			conMan = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		}
		hostIPAdress = getHostIpAddress();

		if (getSystemService(POWER_SERVICE) != null) {
			powerManager = (PowerManager) getSystemService(POWER_SERVICE);
			// SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held; the lock
			// is only created here and is first taken in onResume.
			wakeLock = powerManager.newWakeLock(
					PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "My Lock");
			if (wakeLock != null) {
				// With reference counting off, one release in onPause drops the lock however many
				// times onResume acquired it.
				wakeLock.setReferenceCounted(false);
			}
		}

		BaseLJavaBridge.setScreenUnlock(true);

		CrashReport.initCrashReport(getContext(), "YOUR_BUGLY_APP_ID", false);

		LJavaBridge.setkeyValue("IS_CAN_DOWN_APK", "YES");
		LJavaBridge.setkeyValue("IS_CAN_GET_VERSIONCODE", "YES");

		ImagePicker.getInstance().init(this);

		android_api_lev = LJavaBridge.getAndroidApiLev();
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level
		// at once and then each change. The "level" extra is forwarded as is, or 0 if it is
		// absent.
		batteryReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				int level = intent.getIntExtra("level", 0);
				SdkManager.setBatteryVal(level);
			}
		};
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(batteryReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

	}

	/**
	 * Only Wi-Fi, and Ethernet where the platform declares it, count as connected. An active
	 * mobile connection, or no active network, returns false.
	 */
	protected boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		if (cm != null) {
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			ArrayList<Integer> networkTypes = new ArrayList<Integer>();
			networkTypes.add(ConnectivityManager.TYPE_WIFI);
			try {
				// TYPE_ETHERNET is looked up by reflection so the check still runs where the field
				// does not exist; in that case only Wi-Fi is accepted.
				int TYPE_ETHERNET = ConnectivityManager.class.getDeclaredField(
						"TYPE_ETHERNET").getInt(null);
				networkTypes.add(TYPE_ETHERNET);
			} catch (NoSuchFieldException nsfe) {
			} catch (IllegalAccessException iae) {
				throw new RuntimeException(iae);
			}
			if (networkInfo != null && networkTypes.contains(networkInfo.getType()))
				return true;
		}
		return false;
	}

	public String getHostIpAddress() {
		WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		int ip = wifiInfo.getIpAddress();
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "."
				+ (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
	}

	public static String getLocalIpAddress() {
		return hostIPAdress;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult:" + requestCode + "," + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		// Every result goes to both handlers; nothing here filters by request code.
		SdkManager.onActivityResult(requestCode, resultCode, data);
		ImagePicker.getInstance().onActivityResult(requestCode, resultCode,
				data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Code 1 is BaseSdkManager.requestAuthority's request: init goes on whatever was granted.
		if (requestCode == 1) {
			SdkManager.needPremissionInit();
		}
	}

	/**
	 * Hook run from onDestroy, skipped during a configuration change.
	 */
	public void destroyGame() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		unregisterReceiver(batteryReceiver);
		// A configuration change recreates the activity in the same process, and the game goes on.
		if (!isChangingConfigurations()) {
			destroyGame();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Clears every notification this app posted each time the game returns to the foreground.
		if (getSystemService(NOTIFICATION_SERVICE) != null) {
			NotificationManager nm = (NotificationManager) this
					.getSystemService(NOTIFICATION_SERVICE);
			nm.cancelAll();
		}

		// The lock is taken only when the flag is set, while onPause releases it unconditionally.
		if (is_screen_unlock && wakeLock != null) {
			wakeLock.acquire();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (wakeLock != null) {
			wakeLock.release();
		}
	}

	public Window getGirlsWindow() {
		return getWindow();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

}
