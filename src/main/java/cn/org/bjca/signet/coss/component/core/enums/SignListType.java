/*
 * Filters a sign-task list by finished, expired, unsigned or all tasks.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum SignListType {
    FINISH, EXPIRE, ALL, UNSIGN
}
