package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * <pre>
 * <b>功能名：</b>MsspRequestUnAuthBase.java 
 * <b>描述：</b>COSS服务-未使用证书访问凭证的请求
 * </pre>
 */
public class MsspRequestUnAuthBase extends MsspRequestBase {
}
