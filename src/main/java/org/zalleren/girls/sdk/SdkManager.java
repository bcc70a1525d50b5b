/*
 * Facebook-channel SDK glue for the game. initSdk sets up crash reporting, Facebook, Adjust and
 * bridge flags once. Login, logout and sharing are then forwarded to the Facebook helper on the UI
 * thread, and results go back through listener singletons. buy records product, amount and order
 * in static fields before starting Google Play billing, and sendGoogleplayChargeEvent later reads
 * those fields to report revenue. onActivityResult must receive activity results so that login,
 * share and billing flows can finish.
 */
package org.zalleren.girls.sdk;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import base.org.zalleren.girls.sdk.BaseSdkManager;
import base.org.zalleren.girls.sdk.SdkChannelID;
import base.org.zalleren.girls.sdk.SubSdkChannelID;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.example.android.trivialdrivesample.util.GoogleBilling;
import com.facebook.appevents.AppEventsLogger;
import com.tencent.bugly.crashreport.CrashReport;

import java.math.BigDecimal;
import java.util.Currency;

import org.zalleren.girls.LJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkManager extends BaseSdkManager {


	public static final boolean IS_NEED_SDK = true;
	public static final boolean IsNeedHuoYuSdk = true;
	public static final String CHARGE_TEAM = "a_tw_charge"; //游戏充值节点
	public static final String UPDATE_TEAM = "a_tw_update"; //游戏更新节点
	/**
	 * Selects the channel reported by getSdkChannelID; changing it does not change which SDK calls
	 * the code below makes.
	 */
	public static final String SDk_CHANNEL_ID = SdkChannelID.FB; //聚合sdk
	public static final boolean Is_NEED_KEY_WORD = false;
	private static String fbapp_packageName = "com.cyledex.ryz";

	private static final String googlePublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAiSiVJLZzx18Z9CtIe1X2tPJHordBRK9fryx8zeqcWNLgbxFHOfiVZ9KA88yCQvi6r9q6LLy3QpUUzuh+rCLKNWyFGJW66sPLsOMIbYNc40Y3bvb1EGrM5RWDPtuP5p9Cgd17Q7EsoqguH6vjuczxg9x+vV9QViTrVpIIskSEMRhgrotYhHPpDYViPxtwVHbFFIq99c23xyv20jZiPC56qWmeq6DWvDXk6olZEsYWiVOeqydrI4JaXm23pp9eW+iFg1eNrI1vIGrL7DdrhFK0+eoZ0eAmz6bNJejt4Zx4paijQKE8/MsB/iY1a/kz1dshEqfafBy41Wn4/fRqrcGTfwIDAQAB";
	public static String SUB_ChannelID = SubSdkChannelID.TW; //子渠道号
	public static String GE_TUI_APP_ID = "YOUR_GETUI_APP_ID"; //个推推送app_id


	//Fb环境
	public static void initSdk() {
		System.out.println("initSdk");
		// Either flag blocks re-entry. The request flag is set before any work, so a second call
		// made during setup also returns here.
		if (isReqSdkInit() || isSdkInit()) {
			Log.d(TAG, "initSdk, 请勿重复调用");
			return;
		}

		setReqSdkInit(true);

		CrashReport.initCrashReport(getGameActivity().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

		// Facebook.init and the Adjust config use _gameActivity directly, so the game activity
		// must be set before initSdk is called.
		Facebook.init(_gameActivity, fbapp_packageName);

		LJavaBridge.setkeyValue("is_need_google_pay", "YES");
		LJavaBridge.setkeyValue("login_logo_name", "login_logo_tw.png");
		LJavaBridge.setkeyValue("have_fb_share", "YES");

		String appToken = "YOUR_ADJUST_APP_TOKEN";
		String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
		AdjustConfig config = new AdjustConfig(_gameActivity, appToken, environment);
		Adjust.onCreate(config);
		// Success is reported synchronously with code 1 and no result data, right after Adjust
		// starts.
		InitResuleListener.getInstance().onFinished(1, null);
	}

	/**
	 * Called by requestAuthority once the permissions are there or have been answered.
	 */
	public static void needPremissionInit() {
		initSdk();
	}

	//----------------------------------------发送adjust事件追踪
	public static void sendAdjustEventTracker(String eventToken, String description) {
		Log.e("adjustevent2","发送adjust事件追踪"+eventToken+","+description);
		/*
		 *
		 * 事件追踪
		 */
		AdjustEvent event = new AdjustEvent(eventToken);
		event.addPartnerParameter("description", description);
		Adjust.trackEvent(event);
	}
	//----------------------------------------发送FACEBOOK登录事件追踪
	public static void sendFacebookLoginEventTracker() {
		Log.e("facebookEvent","发送facebook登录事件");
		/*
		 *
		 * facebook事件追踪
		 */
		AppEventsLogger logger = AppEventsLogger.newLogger(_gameActivity);
		Bundle params = new Bundle();
		params.putString("LoginType", "Facebook");
		logger.logEvent("Login", params);
	}

	//----------------------------------------发送谷歌充值事件追踪
	public static void sendGoogleplayChargeEvent() {
		// Players whose last login type is HUOYU_LOGIN get only the Adjust event; everyone else
		// also gets a Facebook purchase event in TWD.
		String lastLoginType = LJavaBridge.getvalueByKey("lastLoginType");
		if(!"HUOYU_LOGIN".equals(lastLoginType)) {
			//发送facebook的充值事件
			AppEventsLogger logger = AppEventsLogger.newLogger(_gameActivity);
			logger.logPurchase(BigDecimal.valueOf(targetRealPayMoney), Currency.getInstance("TWD"));
		}
		AdjustEvent event = new AdjustEvent("hrsybd");
		// Revenue and order id come from the static fields written by buy, so this must follow a
		// buy call; without one it reports 0 and an empty order id.
		event.setRevenue(targetRealPayMoney, "TWD");
		event.setOrderId(targetOrderId);
		event.addPartnerParameter("充值方式", "googlepay");
		Adjust.trackEvent(event);
	}

	//初始化GP
	public static void initGP(String products) {
		System.out.println("GPINIT：" + products);
		// The whole argument becomes a single array element with no splitting, so "a,b" reaches
		// billing as one product id.
		String[] productStrs = {products};

		GoogleBilling.init(_gameActivity, googlePublicKey, productStrs);
	}

	public static void login() {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				System.out.println("FaceBook login");
				Facebook.login(_gameActivity);
			}
		});
	}
	/**
	 * user_name is always empty; LoginResultListener receives code 1 together with the uid and
	 * session.
	 */
	public static void facebookLoginPlat(String uid, String session) throws JSONException {
		JSONObject json_obj = new JSONObject();
		json_obj.put("uid", uid);
		json_obj.put("user_name", "");
		json_obj.put("session_id", session);
		LoginResultListener.getInstance().onFinished(1, json_obj);
	}
	public static boolean sendLoginRsp(final String json_str) {
		return true;
	}
	public static void logout() {
		_gameActivity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						System.out.println("LOGOUTSdkManager.logout");
						Facebook.logout();
						LogoutListener.getInstance().onFinished(1, null);
					}
				});
	}
	public static void reLogin() {
		// Both calls post to the UI thread, so the logout runnable is queued first and runs before
		// the login runnable.
		logout();
		login();
	}


	public static boolean isSupportSwitchAccount() {
		return false;
	}


	public static void switchAccount() {
		Log.i(TAG, "swithAccount");
	}

	public static void realNameRegist() {
		_gameActivity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						//do nothing
					}
				});
	}

	public static void antiAddition() {
		_gameActivity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						//do nothing
					}
				});
	}


	public static void uploadUserInfo(final int upload_type) {

	}


	public static String getSdkChannelID() {
		return SDk_CHANNEL_ID;
	}


	public static String getSubChannelID() {
		return SUB_ChannelID;
	}

	public static String getGetuiAppId(){
		return GE_TUI_APP_ID;
	}

	// 充值 =====================================================================================
	public static String targetProductId = "";
	/**
	 * These three fields are state shared between buy and sendGoogleplayChargeEvent; they hold the
	 * last purchase until buy overwrites them.
	 */
	public static Long targetRealPayMoney = 0L;
	public static String targetOrderId = "";
	public static void buy(String game_orderID, String game_uid, String game_user_name, String game_area_name, String product_name, String productID, String pay_info, float product_count, String real_pay_money, String  callback_url) {

		Log.e("sdk_buy_orderid", game_orderID);
		Log.e("sdk_buy_url", callback_url);
		_gameActivity.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						String chargeType = LJavaBridge.getvalueByKey("chargeType");
						System.out.println("-------chargeType："+chargeType);
						// Only the google_play charge type starts a purchase; any other value
						// makes buy do nothing beyond logging.
						if(chargeType.equals("google_play")){
							targetProductId = productID;
							// real_pay_money must be a whole-number string: "150" gives 150, while
							// "150.0" makes parseLong throw on the UI thread before billing
							// starts.
							targetRealPayMoney = Long.parseLong(real_pay_money);
							targetOrderId = game_orderID;
							GoogleBilling.showGameCoin(productID, real_pay_money, BuyListener.getInstance());
						}
					}
				});

	}


	public static void facebookShare(String strTo,String strDescription, String strTitle,String strImage){
		Facebook.share(strTitle,strTo,strDescription,strImage);
	}

	public static void facebookShareImg(String strImage){
		Facebook.shareImg(strImage);
	}



	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are routed by request code. Facebook login and share codes go to the Facebook
		// helper, 10001 goes to the billing helper, and any other code is dropped.
		if (requestCode == Facebook.getLoginRequestCode() || requestCode == Facebook.getFacebookShareRequestCode()) {
			Facebook.onActivityResult(requestCode, resultCode, data);

		}else if(requestCode == GoogleBilling.RC_REQUEST){
			Log.e("GP onActivityResult","handleActivityResult");
			// When the helper is null, a 10001 result is ignored rather than handled.
			if(GoogleBilling.getIabHelper()!=null)
				GoogleBilling.getIabHelper().handleActivityResult(requestCode, resultCode, data);
		}

	}





	public static void charge(String game_orderID, String game_uid, String game_user_name,
							  String game_area_name, String product_name,
							  String paySerial, int price, int real_pay_money, boolean
									  is_normal_callback, String callback_url) {
		_gameActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public static void destory() {

	}

	public static void testJavaFunc() {
		Log.e("testJavaFunc", "testJavaFunc");
		// Throws a test crash through Bugly so crash reporting can be checked end to end.
		CrashReport.testJavaCrash();
	}

	public static String getUpdateTeam() { return UPDATE_TEAM;}
	public static String getChargeTeam() { return CHARGE_TEAM;}
	public static boolean getIsNeedSdk() {return IS_NEED_SDK;}
	public static boolean getIsNeedHuoYuSdk() {return IsNeedHuoYuSdk;}
	/**
	 * Fixed values for this build: OBB and pay lock enabled, an empty check key, language zh_tw
	 * and FB as the login type.
	 */
	public static boolean getIsNeedObb() {return true;}
	public static String getInCheckkey() {return "";}
	public static String getLangType() { return "zh_tw";  }
	public static String getHuoYuSdkLoginTypes() {
		return "FB";
	}
	public static boolean getIsNeedPayLock(){
		return true;
	}
	public static boolean getIsNeedKeyWord() {return Is_NEED_KEY_WORD;}
}
