/*
 * String identifiers that select a charge channel, one per region or store build, plus DEV_TEST
 * for testing; every value except DEV_TEST follows the a_<region>[_<store>]_charge pattern.
 */
package base.org.zalleren.girls.sdk;

public class ChargeTeamConstant {
	public final static String DEV_TEST = "charge_team_test";// 测试地址
	public final static String MYCARD = "a_tw_mol_charge";
	public final static String CN = "a_cn_charge";
	public final static String XM = "a_xm_charge";
	public final static String LENOVO = "a_cn_lenovo_charge";
	public final static String COOLPAD = "a_cn_coolpad_charge";
	public final static String JP = "a_jp_charge";

	/*
	 * TW a_tw_charge
	 */
	public final static String TW = "a_tw_charge";
}
