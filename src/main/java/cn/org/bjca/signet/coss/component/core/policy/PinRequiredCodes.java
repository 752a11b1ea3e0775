/*
 * Lookup table only. Arrays.asList makes the list fixed-size, so add and remove throw while set
 * still works.
 */
package cn.org.bjca.signet.coss.component.core.policy;

import java.util.Arrays;
import java.util.List;

/**
 * 功能详述：需由用户在键盘输入PIN码的请求码，传pin下载的证书不支持这些接口
 */
public class PinRequiredCodes {

	public static List<Integer> codes = Arrays.asList(1001, 1002, 1008, 1009, 1031, 1078);
}
