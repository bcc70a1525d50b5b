/*
 * String identifiers that select an update channel for each region, plus test and beta channels;
 * release values follow a_<region>_update, while the test values use their own names.
 */
package base.org.zalleren.girls.sdk;

public class UpdateTeamConstant {
	public final static String DEV_TEST = "14_dev";// 测试地址
	public final static String JP_TEST = "jp_master_test";// 日服测试

	public final static String X_CN_BETA = "x_cn_beta";// beta

	public final static String CN = "a_cn_update";// 国服
	public final static String XM = "a_xm_update";// xm
	public final static String JP = "a_jp_update";// 日服
	public final static String TW = "a_tw_update";// 台服
	public final static String TW_14_TEST = "14_dev_tw";// 台服测试
}
