/*
 * Four codes, used as given, for the identifier type an enterprise registration names.
 */
package cn.org.bjca.signet.coss.component.core.enums;

/**
 * 企业注册指定唯一标识类型
 *
 */
public enum EnterUniqueType {
    ORG, GS, XY, TAX
}
