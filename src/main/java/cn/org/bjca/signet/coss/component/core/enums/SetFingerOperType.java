/*
 * Turns fingerprint use on or off; CossSetFingerType is a separate enum with the same two constant
 * names.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum SetFingerOperType {
    ENABLE_FINGER, DISABLE_FINGER
}
