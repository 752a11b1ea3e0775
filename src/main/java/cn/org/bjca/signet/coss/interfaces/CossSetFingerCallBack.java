/*
 * Listener for enabling or disabling fingerprint; it receives only the base result type.
 */
package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossResultBase;

public interface CossSetFingerCallBack {
    void onSetFinger(CossResultBase cossResultBase);
}
