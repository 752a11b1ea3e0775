/*
 * Distinguishes find-back requests for a user, an enterprise or an anonymous holder.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum FindBackType {

    FINDBACK_USER,
    FINDBACK_ENTERPRISE,
    FINDBACK_ANONYMOUS;

}
