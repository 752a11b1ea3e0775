/*
 * Two fingerprint on/off values with the same names as SetFingerOperType, though the two enums are
 * distinct types.
 */
package cn.org.bjca.signet.coss.enums;

public enum CossSetFingerType {
    ENABLE_FINGER, DISABLE_FINGER
}
