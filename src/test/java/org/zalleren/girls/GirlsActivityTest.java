/*
 * Robolectric tests that launch GirlsActivity and drive SdkManager, LJavaBridge and the SDK
 * wrappers through their script-facing calls. What the scripts would receive is read back from the
 * log that Cocos2dxLuaJavaBridge writes under its TAG, one "func: value" line per call, by sent
 * and lastResult. Activities started for result are caught with nextStarted and answered with
 * receiveResult, which plays the reply back into the activity. launch builds a fresh activity
 * before each test after turning the SDK init flag off.
 */
package org.zalleren.girls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;

import base.org.zalleren.girls.BaseGirlsActivity;
import base.org.zalleren.girls.LjavaFunc;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.internal.NativeProtocol;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.zalleren.girls.sdk.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class GirlsActivityTest {
	private Intent launchIntent;
	/**
	 * Kept so tests can pause or recreate the activity after setup.
	 */
	private ActivityController<GirlsActivity> controller;
	private GirlsActivity activity;

	/** Starts the app as the launcher does, as on a fresh process. */
	@Before
	public void launch() {
		// Turned off before the activity is built, so each start begins with the init flag
		// cleared.
		SdkManager.setReqSdkInit(false);
		Context app = RuntimeEnvironment.getApplication();
		// The package's launch intent, so the first test also proves GirlsActivity is the launcher
		// entry.
		launchIntent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(GirlsActivity.class, launchIntent).setup();
		activity = controller.get();
	}

	/** The values that reached the script function func, read from the stand-in engine's log. */
	private static List<String> sent(String func) {
		List<String> values = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxLuaJavaBridge.TAG)) {
			// The prefix is matched with its colon and space, so a name that merely begins another
			// name does not match; substring then drops it, e.g. func "f" and message "f:
			// {\"code\":1}" give {"code":1}.
			if (item.msg.startsWith(func + ": ")) {
				values.add(item.msg.substring(func.length() + 2));
			}
		}
		return values;
	}

	private static JSONObject lastResult(String func) throws Exception {
		List<String> values = sent(func);
		// The newest value is parsed; with nothing sent, get(-1) throws and the test fails.
		return new JSONObject(values.get(values.size() - 1));
	}

	private ShadowActivity.IntentForResult nextStarted() {
		// The main looper is idled first so work posted to the UI thread has run; the shadow
		// returns null when nothing was started.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void startSetsUpAndReportsInitOnce() {
		assertEquals(GirlsActivity.class.getName(), launchIntent.getComponent().getClassName());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
		// Values stored through the key-value bridge during start; a key never set reads as the
		// empty string.
		assertEquals("YES", LJavaBridge.getvalueByKey("IS_CAN_GET_VERSIONCODE"));
		assertEquals("login_logo_tw.png", LJavaBridge.getvalueByKey("login_logo_name"));
		assertEquals("", LJavaBridge.getvalueByKey("never_set"));
		SdkManager.initSdk();
		// Exactly one report after initSdk shows that start itself sent none, and "{\"code\":1}"
		// shows the null data left out.
		assertEquals(1, sent(LjavaFunc.INIT_SDK_FUNC).size());
		assertEquals("{\"code\":1}", sent(LjavaFunc.INIT_SDK_FUNC).get(0));
	}

	@Test
	public void wakeLockHeldOnlyInForeground() {
		// The wake lock is held after setup and released by pause.
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		controller.pause();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
	}

	@Test
	public void batteryLevelComesFromTheBroadcast() {
		// The level extra of a battery broadcast is what getBatteryVal returns once the looper
		// delivers it.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 37));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(37, SdkManager.getBatteryVal());
	}

	@Test
	public void backKeyAsksBeforeQuitting() {
		// Back is consumed, onKeyDown returning true, and opens a quit dialog instead of
		// finishing.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("確定要退出遊戲嗎?", shadowOf(dialog).getMessage().toString());
		assertEquals("繼續遊戲", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The positive button keeps the game running and closes the dialog.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());

		// After a configuration change the game goes on, and the dialog opens on the new activity.
		controller.recreate();
		controller.get().onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog's context wraps the recreated activity, not the one it replaced.
		assertSame(controller.get(), ((ContextWrapper) dialog.getContext()).getBaseContext());
	}

	@Test
	public void permissionsAskedWhenMissingThenInitGoesOn() {
		SdkManager.setReqSdkInit(false);
		// The log is cleared so only this request's init reports are counted.
		ShadowLog.clear();
		SdkManager.requestAuthority();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		// Four permissions are asked with request code 1, and no init is reported until they are
		// answered.
		assertEquals(1, request.requestCode);
		assertEquals(4, request.requestedPermissions.length);
		assertTrue(sent(LjavaFunc.INIT_SDK_FUNC).isEmpty());
		// new int[4] holds four zeros, equal to PERMISSION_GRANTED, so all are reported granted
		// and init goes on once.
		activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[4]);
		assertEquals(1, sent(LjavaFunc.INIT_SDK_FUNC).size());

		SdkManager.setReqSdkInit(false);
		// With every permission already granted, requestAuthority goes straight on to init, giving
		// the second report.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
		SdkManager.requestAuthority();
		assertEquals(2, sent(LjavaFunc.INIT_SDK_FUNC).size());
	}

	@Test
	public void deviceAndAppInfo() throws Exception {
		assertEquals("main.1.com.cyledex.ryz.obb", SdkManager.getObbFileName());
		WifiInfo wifi = ShadowWifiInfo.newInstance();
		shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
		// A second activity is built after the loopback address is put in the Wi-Fi connection
		// info, so the address read on start is 127.0.0.1.
		Robolectric.buildActivity(GirlsActivity.class, launchIntent).setup();
		assertEquals("127.0.0.1", BaseGirlsActivity.getLocalIpAddress());
		SdkManager.setClipboard("abc");
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// setClipboard puts the text as the first item of the primary clip.
		assertEquals("abc", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test(expected = RuntimeException.class)
	public void testJavaFuncCrashes() {
		SdkManager.testJavaFunc();
	}

	@Test
	public void facebookLoginCancelFailsAndPlatformLoginSucceeds() throws Exception {
		SdkManager.login();
		ShadowActivity.IntentForResult started = nextStarted();
		// login opens FacebookActivity with the SDK's login request code.
		assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), started.requestCode);
		// A cancel with no data reaches LoginResultListener as code 0.
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0, lastResult(LjavaFunc.LOGIN_FUNC).getInt("code"));

		SdkManager.facebookLoginPlat("u1", "s1");
		// The platform login's data holds the given user id as uid and the token as session_id.
		JSONObject data = lastResult(LjavaFunc.LOGIN_FUNC).getJSONObject("data");
		assertEquals("u1", data.getString("uid"));
		assertEquals("s1", data.getString("session_id"));
	}

	@Test
	public void logoutClearsTokenAndReports() throws Exception {
		// A current token is set first so logout has one to clear.
		AccessToken.setCurrentAccessToken(new AccessToken("token", "app", "u1", null, null, null, null, null, null));
		SdkManager.logout();
		// Idled so any work logout posted to the UI thread has run before the checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(AccessToken.getCurrentAccessToken());
		assertEquals(1, lastResult(LjavaFunc.LOGOUT_FUNC).getInt("code"));
	}

	@Test
	public void facebookShareOpensDialogAndReportsResult() throws Exception {
		// The Facebook SDK checks for the INTERNET permission, so it is granted before sharing.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
		int shareCode = CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode();
		SdkManager.facebookShare("https://example.com/", "description", "title", "https://example.com/a.png");
		ShadowActivity.IntentForResult started = nextStarted();
		assertEquals(shareCode, started.requestCode);
		// What FacebookActivity hands back when the share is cancelled.
		Intent cancelled = NativeProtocol.createProtocolResultIntent(started.intent, null,
				new FacebookOperationCanceledException());
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, cancelled);
		// The cancel reaches the share's own SdkResultListener as code 0 under
		// LjavaFunc.FACEBOOK_SHARE_FUNC.
		assertEquals(0, lastResult(LjavaFunc.FACEBOOK_SHARE_FUNC).getInt("code"));

		File image = new File(activity.getCacheDir(), "share.png");
		// An empty file is enough: shareImg only turns the path into a file URI, and the test
		// checks just that the dialog starts with the share request code.
		image.createNewFile();
		SdkManager.facebookShareImg(image.getPath());
		assertEquals(shareCode, nextStarted().requestCode);
	}

	/**
	 * Sets up Google Play for product gem_1 and buys it, returning the started purchase activity
	 * or null when none started.
	 */
	private ShadowActivity.IntentForResult buyGem() {
		SdkManager.initGP("gem_1");
		// Of these arguments the test reads back order id o1, product gem_1 and the price string
		// "150", stored as the Long 150.
		SdkManager.buy("o1", "uid", "name", "area", "gem", "gem_1", "", 1f, "150", "url");
		return nextStarted();
	}

	@Test
	public void googlePlayBuyRecordsOrderAndReportsCancel() throws Exception {
		// The charge type stored through the key-value bridge decides whether buy goes to Google
		// Play.
		LJavaBridge.setkeyValue("chargeType", "google_play");
		ShadowActivity.IntentForResult started = buyGem();
		// 10001 is GoogleBilling.RC_REQUEST.
		assertEquals(10001, started.requestCode);
		assertEquals("gem_1", SdkManager.targetProductId);
		assertEquals(Long.valueOf(150), SdkManager.targetRealPayMoney);
		assertEquals("o1", SdkManager.targetOrderId);
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		// The cancel reaches BuyListener with the helper's failure code, never 1.
		assertTrue(lastResult(LjavaFunc.BUY_FUNC).getInt("code") != 1);
		SdkManager.sendGoogleplayChargeEvent();

		LJavaBridge.setkeyValue("chargeType", "mycard");
		// With another charge type no purchase activity starts, so nextStarted gives null.
		assertNull(buyGem());
	}

	@Test
	public void googlePlayPaidReplyWithWrongSignatureFails() throws Exception {
		LJavaBridge.setkeyValue("chargeType", "google_play");
		// A reply that looks paid, with response 0 and purchase data, but whose signature is not
		// valid for that data under the app's key.
		Intent reply = new Intent().putExtra("RESPONSE_CODE", 0)
				.putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"gem_1\",\"orderId\":\"o1\"}")
				.putExtra("INAPP_DATA_SIGNATURE", "c2lnbmF0dXJl");
		shadowOf(activity).receiveResult(buyGem().intent, Activity.RESULT_OK, reply);
		JSONObject result = lastResult(LjavaFunc.BUY_FUNC);
		assertTrue(result.getInt("code") != 1);
		// The message is IabHelper's verification failure text, passed on as msg.
		assertTrue(result.getJSONObject("data").getString("msg").contains("verification"));
	}

	@Test
	public void pickedImageIsSavedScaled() throws Exception {
		// 99.9 comes out as width 99, as the saved size shows, so the fractional part is dropped.
		SdkManager.pickImage(99.9f, 50f);
		ShadowActivity.IntentForResult started = nextStarted();
		assertEquals(Intent.ACTION_PICK, started.intent.getAction());
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
		// A cancel sends no path to the scripts.
		assertTrue(sent(LjavaFunc.PICK_IMAGE_PATH).isEmpty());

		File picked = new File(activity.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			// A 20 by 10 PNG is picked; it comes back scaled to 99 by 50, so the aspect ratio is
			// not kept.
			Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		// The path sent to the scripts is decoded to check the saved size.
		Bitmap saved = BitmapFactory.decodeFile(sent(LjavaFunc.PICK_IMAGE_PATH).get(0));
		assertEquals(99, saved.getWidth());
		assertEquals(50, saved.getHeight());
	}
}
