/*
 * Adds no fields; only the inherited error, version and extension fields describe the result.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

public class PinVerifyResponse extends MsspResponseBase{
	
}
