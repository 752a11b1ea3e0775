/*
 * Carries one page of SignData entries from a listing call, with paging counters alongside, on top
 * of CossResultBase. The counters are plain ints set independently; nothing here derives totalPage
 * from totalNum and pageSize or checks that they agree, so each stays 0 until its own setter is
 * called.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.params.SignData;

import java.util.List;

public class GetSignListResult extends CossResultBase {

    private List<SignData> signList;
    private int pageNum;
    private int totalNum;
    private int pageSize;
    private int currentNum;
    /**
     * A caller wanting it consistent would use ceiling division, for example totalNum 45 and
     * pageSize 10 give totalPage 5.
     */
    private int totalPage;

    public int getCurrentNum() {
        return currentNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<SignData> getSignList() {
        return signList;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalPage() {
        return totalPage;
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

    /**
     * The label printed is CossGetSignListResult, not the class name; signList goes through its
     * own toString, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "CossGetSignListResult{" +
                "signList=" + signList +
                ", pageNum=" + pageNum +
                ", totalNum=" + totalNum +
                ", pageSize=" + pageSize +
                ", currentNum=" + currentNum +
                ", totalPage=" + totalPage +
                '}';
    }
}
