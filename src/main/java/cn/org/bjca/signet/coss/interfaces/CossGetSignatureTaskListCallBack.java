/*
 * Single-method listener that receives a fetched list of signature tasks.
 */
package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossGetSignListResult;

public interface CossGetSignatureTaskListCallBack {
    void onGetSignatureTaskList(CossGetSignListResult getSignListBeans);
}
