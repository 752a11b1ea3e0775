/*
 * Wraps one string, the signature picture, passed through without decoding or checking.
 */
package cn.org.bjca.signet.coss.protocol;

/**
 * 获取用户已有签章图片返回参数
 */
public class CossGetSignPicResponseReturn {
    /**
     * 用户已有签章Base64编码
     */
    private String signPic;

    public String getSignPic() {
        return signPic;
    }

    public void setSignPic(String signPic) {
        this.signPic = signPic;
    }

}
