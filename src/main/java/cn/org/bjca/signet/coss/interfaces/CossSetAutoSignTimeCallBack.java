/*
 * Listener for setting the auto-sign time; only the base result type comes back.
 */
package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossResultBase;

public interface CossSetAutoSignTimeCallBack {
    void onCossSetAutoSignTimeResult(CossResultBase cossResultBase);
}
