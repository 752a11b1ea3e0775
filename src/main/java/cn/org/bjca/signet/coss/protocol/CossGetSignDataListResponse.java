/*
 * Holds one page of a pending-sign list as received, with its paging counts and a transaction id.
 */
package cn.org.bjca.signet.coss.protocol;

import cn.org.bjca.signet.coss.params.SignData;

import java.util.List;

public class CossGetSignDataListResponse {
    /**
     * 待签列表
     */
    private List<SignData> signList;

    /**
     * 总笔数
     */
    private int totalNum;

    /**
     * 当前笔数
     */
    private int currentNum;

    /**
     * 页大小
     */
    private int pageSize;

    /**
     * 总页数
     */
    private int totalPage;

    /**
     * 当前页码
     */
    private int pageNum;

    /**
     * 交易ID
     */
    private String transId;

    /**
     * Each paging count is a primitive int, so a value that was never set reads as 0, not null,
     * and cannot be told apart from a real zero.
     */
    public int getCurrentNum() {
        return currentNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Returns the stored list reference, or null if none was set, so callers should check for null
     * before iterating.
     */
    public List<SignData> getSignList() {
        return signList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Stored as given and not derived: a reply with totalNum 25 and pageSize 10 keeps whatever
     * totalPage was set, such as 3, and nothing here recomputes or checks it against the other
     * counts.
     */
    public int getTotalPage() {
        return totalPage;
    }

    public String getTransId() {
        return transId;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSignList(List<SignData> signList) {
        this.signList = signList;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    @Override
    public String toString() {
        // Prints all seven fields; signList is rendered through the list's own toString, so how
        // each SignData entry appears depends on SignData.
        return "CossGetSignDataListResponse{" +
                "currentNum=" + currentNum +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", signList=" + signList +
                ", totalNum=" + totalNum +
                ", totalPage=" + totalPage +
                ", transId='" + transId + '\'' +
                '}';
    }
}
