/*
 * Holds a list of DeviceInfo entries together with a mobile number, on top of SignetBaseResult.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;

import java.util.List;

public class BindDeviceListResult extends SignetBaseResult {
    /**
     * Both fields are public as well as having accessors, so code may read or overwrite them
     * directly without going through the setters.
     */
    public List<DeviceInfo> list ;
    public String mobile ;

    public List<DeviceInfo> getList() {
        return list;
    }

    public String getMobile() {
        return mobile;
    }

    public void setList(List<DeviceInfo> list) {
        this.list = list;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
