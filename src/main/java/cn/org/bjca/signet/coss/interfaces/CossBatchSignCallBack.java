/*
 * Single-method listener that receives the outcome of a batch signing request.
 */
package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossBatchSignResult;

public interface CossBatchSignCallBack {
    void onCossBatchSignResult(CossBatchSignResult cossBatchSignResult);
}
