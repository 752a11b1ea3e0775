/*
 * Single-method listener handed the result of a certificate lookup.
 */
package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossGetCertResult;

public interface CossGetCertCallBack {
    void onGetCert(CossGetCertResult cossGetCertResult);
}
