/*
 * Adds no fields to MsspRequestAuthBase; the one-argument constructor passes the access token
 * straight to the parent.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

/*
	获取设备列表
 */
public class GetDeviceRequest extends MsspRequestAuthBase {
    public GetDeviceRequest() {
    }

    public GetDeviceRequest(String accessToken) {
        super(accessToken);
    }
}
