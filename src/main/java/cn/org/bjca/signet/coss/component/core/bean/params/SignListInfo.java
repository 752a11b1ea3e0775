/*
 * Holds paging and filter values for a sign-list query: a page number, a page size, begin and end
 * dates as strings, and a SignListType.
 */
package cn.org.bjca.signet.coss.component.core.bean.params;

import cn.org.bjca.signet.coss.component.core.enums.SignListType;

import java.io.Serializable;

public class SignListInfo implements Serializable {
    /**
     * Both ints default to 0 when never set, and nothing here rejects 0 or negative values.
     */
    private int pageNum;
    private int pageSize;
    private String beginDate;
    private String endDate;
    /**
     * Defaults to SignListType.UNSIGN, so a bean built without setSignListType carries that type,
     * while setting null replaces the default.
     */
    private SignListType signListType = SignListType.UNSIGN;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public SignListType getSignListType() {
        return signListType;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSignListType(SignListType signListType) {
        this.signListType = signListType;
    }

    @Override
    public String toString() {
        // Dates are wrapped in single quotes, and unset ones print as 'null'; for example, pageNum
        // 1, pageSize 10 and no dates give SignListInfo{pageNum=1, pageSize=10, beginDate='null',
        // endDate='null', signListType=...} with the type's own toString at the end.
        return "SignListInfo{" +
                "pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", signListType=" + signListType +
                '}';
    }
}
