/*
 * Selects which certificates an operation covers: online sign or auth certificates per algorithm,
 * offline signing certificates per algorithm, or a catch-all value for each group.
 */
package cn.org.bjca.signet.coss.component.core.enums;

public enum CertType {
    ALL_CERT,
    RSA_SIGN_CERT,            //RSA签名证书
    RSA_AUTH_CERT,            //RSA认证证书
    SM2_SIGN_CERT,            //SM2签名证书
    SM2_AUTH_CERT,            //SM2认证证书
    ALL_OFFLINE_CERT,
    RSA_OFFLINE_SIGN_CERT,    //RSA签名证书
    SM2_OFFLINE_SIGN_CERT;    //SM2签名证书
}
