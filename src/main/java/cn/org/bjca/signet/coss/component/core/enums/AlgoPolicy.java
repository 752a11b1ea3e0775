/*
 * Names three signature algorithm choices, each pairing a digest with RSA or SM2.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum AlgoPolicy {
    SHA1withRSA, SM3withSM2, SHA256withRSA
}
