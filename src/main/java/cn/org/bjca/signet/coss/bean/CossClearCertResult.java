/*
 * Carries only the inherited error code and message, adding no fields.
 */
package cn.org.bjca.signet.coss.bean;

// 清除证书的结果返回类
public class CossClearCertResult extends CossResultBase {

    public CossClearCertResult(){

    }
}
