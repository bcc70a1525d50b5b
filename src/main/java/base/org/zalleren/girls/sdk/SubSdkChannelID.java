/*
 * String identifiers for sub-channels within a channel. SdkManager stores one in its non-final
 * SUB_ChannelID field (TW in this build) and returns it from getSubChannelID. The values fall into
 * prefix families, and callers treat them only as opaque strings.
 */
package base.org.zalleren.girls.sdk;

public class SubSdkChannelID {
	/**
	 * Same value as SdkChannelID.CP, so a development build reports "dev" at both levels.
	 */
	public static final String DEV = "dev";
	public static final String UC = "hede_cn_uc";
	public static final String HUAWEI = "hede_cn_hw";
	public static final String PANDA = "hede_cn_panda";
	public static final String VIVO = "hede_cn_vivo";

	public static final String OPPO = "hede_cn_oppo";
	public static final String LENOVO = "hede_cn_lx";
	public static final String MI = "hede_cn_xm"; //小米sdk
	public static final String QIHU = "hede_cn_360";
	public static final String MEIZU = "hede_cn_mz"; //魅族sdk
	public static final String YYB = "hede_cn_yyb";

	public static final String HARDTIME = "hede_cn_hd";
	public static final String KUPAI = "hede_cn_kp";
	public static final String JINLI = "hede_cn_jl";

	/**
	 * From here the values use a different prefix family than the entries above; TW is the entry
	 * SdkManager selects.
	 */
	public static final String AIBEI = "renren_cn_a";
	public static final String FST = "rr_fst_a";
	public static final String TW = "renren_tw_a";
	public static final String MYCARD = "renren_tw_m";
	public static final String JP = "renren_jp_a";
	public static final String XM = "renren_xm_a";

	/**
	 * Several names below map to one value: GOUN, QIYU_YPHF and QIYU_MHJX all equal "rr_ylqd_a_2",
	 * so a lookup from value back to name cannot tell them apart.
	 */
	public static final String GUGE = "rr_ylqd_a_3";
	public static final String GOUN = "rr_ylqd_a_2";
	public static final String MEITU = "rr_ylqd_a_10";
	public static final String XLFY = "rr_ylqd_a_5";
	public static final String XS = "rr_ylqd_a_6";
	public static final String BDXXL = "rr_bdxxl_a";
	public static final String QIYU_YPHF = "rr_ylqd_a_2";
	public static final String QIYU_MHJX = "rr_ylqd_a_2";
	public static final String AIQIYI = "rr_ylqd_a_4";
	public static final String JRTT = "rr_jrtt_a";
	public static final String UCTT = "rr_uctt_a";
	public static final String MEIYOU = "rr_ylqd_a_9";
	public static final String TAPTAP = "rr_ylqd_a_1";
	public static final String YOUKU = "rr_ylqd_a_12";
	public static final String BBS = "rr_ylqd_a_11";
	public static final String ZH = "rr_ylqd_a_8";
	public static final String KUAISHOU = "rr_ylqd_a_15";

	/**
	 * Numbered variants one to eight share a prefix and differ only in the trailing digit.
	 */
	public static final String OFFICIAL_1 = "huoyu_cn_a_1";
	public static final String OFFICIAL_2 = "huoyu_cn_a_2";
	public static final String OFFICIAL_3 = "huoyu_cn_a_3";
	public static final String OFFICIAL_4 = "huoyu_cn_a_4";
	public static final String OFFICIAL_5 = "huoyu_cn_a_5";
	public static final String OFFICIAL_6 = "huoyu_cn_a_6";
	public static final String OFFICIAL_7 = "huoyu_cn_a_7";
	public static final String OFFICIAL_8 = "huoyu_cn_a_8";
}
