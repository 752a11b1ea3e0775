/*
 * Four PIN-based signing flows: plain PIN, challenge PIN, QR with PIN, and challenge PIN with
 * BACKPIN.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum SignWithPinType {
    SIGN_WITH_PIN, SIGN_CHALLENGE_PIN, SIGN_QR_WITH_PIN,SIGN_CHALLENGE_PIN_BACKPIN
}
