/*
 * Converts beans to and from JSON through one shared Gson instance, used for HTTP bodies and for
 * the JSON snapshots kept in FingerResultHolder.tempResults.
 */
package cn.org.bjca.signet.coss.component.core.utils;

import com.google.gson.Gson;

/**
 * 功能详述：Bean 与 JSON 互转
 */
public class BeanJsonUtils {

	private static final Gson gson = new Gson();

	public static String toJson(Object object) {
		return gson.toJson(object);
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return gson.fromJson(json, type);
	}
}
