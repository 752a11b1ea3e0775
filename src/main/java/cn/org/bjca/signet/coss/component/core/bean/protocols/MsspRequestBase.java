package cn.org.bjca.signet.coss.component.core.bean.protocols;

/**
 * <pre>
 * <b>功能名：</b>MsspRequestBase.java 
 * <b>描述：</b>COSS服务-请求基类
 * </pre>
 */
public class MsspRequestBase {
}
