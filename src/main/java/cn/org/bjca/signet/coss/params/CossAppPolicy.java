/*
 * Wraps one ArrayList of CertPolicy entries with a plain getter and setter.
 */
package cn.org.bjca.signet.coss.params;

import cn.org.bjca.signet.coss.component.core.bean.params.CertPolicy;

import java.util.ArrayList;

/**
 * 设置认证证书策略类
 *
 */
public class CossAppPolicy {
    private ArrayList<CertPolicy> certPolicys;

    public ArrayList<CertPolicy> getCertPolicys() {
        return certPolicys;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show through
     * getCertPolicys; null is accepted.
     */
    public void setCertPolicys(ArrayList<CertPolicy> certPolicys) {
        this.certPolicys = certPolicys;
    }
}
