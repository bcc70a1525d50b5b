/*
 * Names of the game-side callback functions that Java code uses to report results such as login,
 * logout, SDK init, charge, payment errors, voice input, picked image paths and age checks.
 */
package base.org.zalleren.girls;

public class LjavaFunc {
	public static final String LOGIN_FUNC = "loginJavaCallBack";
	public static final String LOGOUT_FUNC = "logoutJavaCallBack";
	public static final String INIT_SDK_FUNC = "initSdkJavaCallBack";
	public static final String ACCT_LOGOUT_FUNC = "acctLogoutJavaCallBack";
	public static final String CHARGE_FUNC = "chargeJavaCallBack";
	public static final String PAY_PANDA_TOKEN_OVER = "androidPandaTokenOverCallBack";
	public static final String PAY_ERROR_FUNC = "androidPayErrorCallBack";
	public static final String GET_GE_TUI_CID = "androidGeTuiGetCID";
	public static final String VOICE_RESULT="voiceResultJavaCallBack";
	public static final String PICK_IMAGE_PATH="pickImagePathJavaCallBack";
	public static final String SDK_AGE_BACK_FUNC="sdkAgeCallBack";
	public static final String FACEBOOK_SHARE_FUNC="facebookShareCallBack";
	public static final String BUY_FUNC="buyJavaCallBack";
	

	/**
	 * Each store-specific payment result has its own callback name, separate from CHARGE_FUNC and
	 * BUY_FUNC.
	 */
	public static final String MYCARD_PAY_FUNC="mycardPayCallBack";
	public static final String GOOGLE_PAY_FUNC="googlePayCallBack";
	public static final String HUAWEI_PAY_FUNC="huaweiPayCallBack";
}
