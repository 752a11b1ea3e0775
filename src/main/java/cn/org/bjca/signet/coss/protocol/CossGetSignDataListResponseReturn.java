/*
 * Same page data as CossGetSignDataListResponse without the transaction id, with the same
 * unchecked int counts that read 0 when unset.
 */
package cn.org.bjca.signet.coss.protocol;

import cn.org.bjca.signet.coss.params.SignData;

import java.util.List;

/**
 * 获取待签数据列表返回参数
 */
public class CossGetSignDataListResponseReturn {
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

    /**
     * Like the other counts, totalPage is stored as given and never derived from totalNum and
     * pageSize.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    @Override
    public String toString() {
        // Prints only signList, totalNum and totalPage; currentNum, pageSize and pageNum are not
        // included, so its output does not show which page it holds.
        return "CossGetSignDataListResponseReturn{" +
                "signList=" + signList +
                ", totalNum=" + totalNum +
                ", totalPage=" + totalPage +
                '}';
    }
}
