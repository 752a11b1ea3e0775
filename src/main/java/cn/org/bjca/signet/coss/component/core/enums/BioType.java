/*
 * Two biometric options a registered user can use: fingerprint or face.
 */
package cn.org.bjca.signet.coss.component.core.enums;

/**
 * 注册用户生物认证方式
 *
 */
public enum BioType {
    FINGER,FACEID
}
