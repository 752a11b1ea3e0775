/*
 * Carries files to be signed offline, for upload: an access token, an extension map, a list of
 * OfflineSignDataInfos, the user's certificate, a terminal msspId and a version of "2.0". It has
 * no base class; callers add items to the list and set the other fields before use.
 */
package cn.org.bjca.signet.coss.component.core.bean.protocols;

import cn.org.bjca.signet.coss.component.core.bean.params.OfflineSignDataInfos;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/*
*上传待签名文件
 */
public class OfflineSignUploadBean {
    // 生成的访问凭证
    private String accessToken;

    // 扩展字段
    private Map<String, String> extMap;
    //待签名文件列表
    private List<OfflineSignDataInfos> signDataInfos = new ArrayList<OfflineSignDataInfos>();
    //用户证书
    private String signCert;
    //移动终端唯一标识
    private String msspId;
    
    private String version = "2.0";

    public String getAccessToken() {
        return accessToken;
    }


    public Map<String, String> getExtMap() {
        return extMap;
    }

    public String getMsspId() {
        return msspId;
    }

    public String getSignCert() {
        return signCert;
    }

    /**
     * Returns the live list, which starts empty rather than null, so callers can add entries to it
     * directly; after setSignDataInfos(null) it returns null.
     */
    public List<OfflineSignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public String getVersion() {
        return version;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExtMap(Map<String, String> extMap) {
        this.extMap = extMap;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    public void setSignDataInfos(List<OfflineSignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
