/*
 * Adds a String-to-String user list map to the inherited error fields; the setter keeps the
 * caller's map reference.
 */
package cn.org.bjca.signet.coss.bean;

import java.util.HashMap;

// 获取用户列表结果返回
public class CossGetUserListResult extends CossResultBase {
    private HashMap<String, String> userListMap;

    public HashMap<String, String> getUserListMap() {
        return userListMap;
    }

    public void setUserListMap(HashMap<String, String> userListMap) {
        this.userListMap = userListMap;
    }
}
