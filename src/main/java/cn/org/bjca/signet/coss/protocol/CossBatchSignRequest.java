/*
 * Request for signing several jobs at once under one challenge transaction id. The setter keeps
 * the caller's list itself, so edits made to it after setSignJobList also change this request.
 */
package cn.org.bjca.signet.coss.protocol;

import java.util.List;

/**
 * 批量签名参数
 *
 */
public class CossBatchSignRequest  extends CossRequestBase {
    /**
     * 签名任务列表
     */
    private List<String> signJobList;

    /**
     * challenge code交易ID
     */
    private String chalPinId;

    public String getChalPinId() {
        return chalPinId;
    }

    public List<String> getSignJobList() {
        return signJobList;
    }

    public void setChalPinId(String chalPinId) {
        this.chalPinId = chalPinId;
    }

    public void setSignJobList(List<String> signJobList) {
        this.signJobList = signJobList;
    }
}
