/*
 * Holds request-code tables that other code looks up: which codes are handled locally, which need
 * no page, and which permission each permission request code asks for. checkEnvironment throws a
 * SignetException when the app ID or service URL of the SignetCossApiCore singleton is empty, so
 * it must run after both are configured.
 */
package cn.org.bjca.signet.coss.component.core.constants;

import android.Manifest;
import android.content.Context;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.utils.InputChecker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 功能详述：请求码常量
 */
public class RequestCodes {

	// 权限请求码 -> 权限
	public static HashMap<Integer, String> permissionMap = new HashMap<Integer, String>();

	// 无需访问服务端、在本地处理的请求码
	public static List<Integer> localCodes = Arrays.asList(1015, 1032, 1051, 1064);

	// 无需加载页面的请求码
	public static List<Integer> noPageCodes = Arrays.asList(1001, 1002, 1008, 1009, 1010, 1013, 1031, 1033, 1036,
			1042, 1050, 1060, 1061, 1062, 1063, 1065, 1066, 1078, 1079, 1080, 1081, 3002, 3004, 3005, 4002, 4003,
			4004, 4005, 4006, 2034);

	static {
		// Filled once when the class loads; for example, request code 256 maps to the camera
		// permission.
		permissionMap.put(256, Manifest.permission.CAMERA);
		permissionMap.put(16777474, Manifest.permission.READ_PHONE_STATE);
		permissionMap.put(16777475, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static void checkEnvironment(Context context) throws SignetException {
		if (InputChecker.isEmpty(SignetCossApiCore.getInstance().getAppId())
				|| InputChecker.isEmpty(SignetCossApiCore.getInstance().getServURL())) {
			throw new SignetException("0x12200001", "参数不能为空 : 应用ID或服务地址未设置");
		}
	}
}
