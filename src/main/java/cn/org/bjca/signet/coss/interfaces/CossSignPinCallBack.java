/*
 * Listener for a PIN signing result, using the same result type as CossSignWithPinCallBack.
 */
package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossSignPinResult;

public interface CossSignPinCallBack {
    void onCossSignPin(CossSignPinResult cossSignPinResult);
}
