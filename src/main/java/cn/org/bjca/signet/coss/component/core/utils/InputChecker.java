/*
 * Small input helpers: a null-or-empty string check, a PIN length limit of at most six characters,
 * and Base64 encoding without line breaks through Android's Base64.
 */
package cn.org.bjca.signet.coss.component.core.utils;

import android.util.Base64;

/**
 * 功能详述：输入参数检查
 */
public class InputChecker {

	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	public static boolean isPinLengthValid(String pin) {
		return pin.length() <= 6;
	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}
}
