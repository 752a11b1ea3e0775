/*
 * Holds certificates keyed by CertType alongside the error fields; TransResultFactory stores the
 * core result's map here without copying it.
 */
package cn.org.bjca.signet.coss.bean;

import cn.org.bjca.signet.coss.component.core.enums.CertType;

import java.util.HashMap;

public class CossGetCertResult extends CossResultBase {
    private HashMap<CertType, String> certMap;

    public HashMap<CertType, String> getCertMap() {
        return certMap;
    }

    public void setCertMap(HashMap<CertType, String> certMap) {
        this.certMap = certMap;
    }
}
