/*
 * Distinguishes a signature made for signing from one made for authentication.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum SignType {
    SIGN, AUTH
}
