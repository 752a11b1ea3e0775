/*
 * Inherits all SealHandler behaviour unchanged; only the type differs.
 */
package cn.org.bjca.signet.coss.component.core.activity;

/**
 * 功能详述：签名图片插件结果，与手写签名一样上传、保存并返回
 */
class SealPictureHandler extends SealHandler {

	SealPictureHandler(SignetCossApiActivity activity) {
		super(activity);
	}
}
