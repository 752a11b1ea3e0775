/*
 * Keeps string entries in two private SharedPreferences files, one for values such as ACCESS_TOKEN
 * and CURRENT_MSSP_ID and one for settings. Reads return "" for a missing key, never null. Writes
 * use commit, so they reach storage before the call returns.
 */
package cn.org.bjca.signet.coss.component.core.utils;

import android.content.Context;

/**
 * 功能详述：本地配置存取（values 与 settings 两个配置文件）
 */
public class ConfigUtils {

	private static final String VALUES_FILE = "signet_coss_values";
	private static final String SETTINGS_FILE = "signet_coss_settings";

	public static String getValue(Context context, String key) {
		return context.getSharedPreferences(VALUES_FILE, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void putValue(Context context, String key, String value) {
		context.getSharedPreferences(VALUES_FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static String getSetting(Context context, String key) {
		return context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void putSetting(Context context, String key, String value) {
		context.getSharedPreferences(SETTINGS_FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	/**
	 * 用户选择继续使用即将到期的证书时，只需登录
	 */
	public static boolean needsCertRequest(Context context) {
		// True only when OLD_CERT_STATUS equals TEMPORARY. An unset key reads as "" and gives
		// false.
		return getValue(context, "OLD_CERT_STATUS").equals("TEMPORARY");
	}
}
