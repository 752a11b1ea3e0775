package cn.org.bjca.signet.coss.component.core.keyboard;

/**
 * 功能详述：PIN码键盘常量
 */
public class KeyboardConstants {

	// 配置项KEYBOARD_RESET_SHOW取此值时，键盘按顺序显示，不打乱
	public static final String RESET_SHOW_VALUE = "RESET_SHOW";
}
