/*
 * Has a single constant, so handwriting is the only signature-image setting type.
 */
package cn.org.bjca.signet.coss.component.core.enums;

/**
 * 设置手写签名枚举类
 *
 */
public enum SetSignImgType {
    SET_HANDWRITING
}
