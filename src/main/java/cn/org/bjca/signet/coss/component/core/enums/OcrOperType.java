/*
 * Two OCR operation modes: reading information only, or registering with it.
 */
package cn.org.bjca.signet.coss.component.core.enums;

/**
 * OCR操作类型
 */
public enum OcrOperType {
    GET_INFO, REGISTER
}
