/*
 * Three registration modes: coordinate, offline, and coordinate with an information check.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum RegisterType {
    COORDINATE, OFFLINE, COORDINATE_CHECK_INFO
}
