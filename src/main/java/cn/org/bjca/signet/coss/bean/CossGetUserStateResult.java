/*
 * Adds the user state code, copied as a string by TransResultFactory from a UserStateResult.
 */
package cn.org.bjca.signet.coss.bean;

// 获取用户状态
public class CossGetUserStateResult extends CossResultBase {
    private String userStateCode;

    public String getUserStateCode() {
        return userStateCode;
    }

    public void setUserStateCode(String userStateCode) {
        this.userStateCode = userStateCode;
    }
}
