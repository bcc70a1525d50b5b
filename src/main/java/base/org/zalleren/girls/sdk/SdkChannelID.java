/*
 * String identifiers for the distribution channel the game is built for. SdkManager picks one as
 * SDk_CHANNEL_ID (FB in this build) and returns it from getSdkChannelID, so only equality of these
 * strings matters.
 */
package base.org.zalleren.girls.sdk;

public class SdkChannelID {
	/**
	 * CP holds the same "dev" value as SubSdkChannelID.DEV.
	 */
	public static final String CP = "dev";
	public static final String HARDTIME = "HARDTIME";
	public static final String AIBEI = "AIBEI";
	public static final String UC = "UC";
	public static final String OFFICIAL = "OFFICIAL";
	public static final String YYB = "YYB";

	public static final String KUPAI = "KUPAI";
	public static final String JP = "JP";
	public static final String FB = "FB";
	
	public static final String HUAWEI = "HUAWEI";
	public static final String OPPO = "OPPO";
	public static final String MI = "MI"; //小米sdk

	public static final String XM = "XM";
	/**
	 * The constant name and its value differ here, so match on the value "360", not on the name.
	 */
	public static final String QIHU = "360";

	public static final String QIYU = "QIYU";

	public static final String JINLI = "JINLI";

	public static final String YIJIE = "YIJIE";

	public static final String LENOVO = "LENOVO";

	public static final String PANDA = "PANDA";
	public static final String MEIZU = "MEIZU"; //魅族sdk

	public static final String VIVO = "VIVO";
}
