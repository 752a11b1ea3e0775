/*
 * Holds the data read from an identity card: the user's msspID, the personal fields printed on the
 * card and three images as base64 strings, on top of SignetBaseResult. Every field is a plain
 * string with one getter and one setter, and nothing is parsed, checked or formatted here, so
 * values such as birthday and period stay in whatever text form the sender used.
 */
package cn.org.bjca.signet.coss.component.core.bean.results;

public class OcrResult extends SignetBaseResult {
    //MSSPID
    private String msspID;
    /** 用户姓名 **/
    private String name;
    /** 用户性别 **/
    private String sex;
    /** 用户民族 **/
    private String folk;
    /** 用户出生日期 **/
    private String birthday;
    /** 用户证件地址 **/
    private String address;
    /** 用户身份证号 **/
    private String idCardNumber;
    /** 身份证有效期限 **/
    private String period;
    /** 用户身份证的签发机关 **/
    private String issue;
    /** 身份证正面信息图像的base64字符串 **/
    private String infoSideImageBase64;
    /** 身份证正面头像的base64字符串 **/
    private String headImageBase64;
    /** 身份证反面图像的base64字符串 **/
    private String flagSideImageBase64;


    /**
     * Accessors are listed alphabetically rather than in field order; each getter returns the
     * stored string and each setter stores its argument unchanged, null included.
     */
    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getFlagSideImageBase64() {
        return flagSideImageBase64;
    }

    public String getFolk() {
        return folk;
    }

    public String getHeadImageBase64() {
        return headImageBase64;
    }

    /**
     * Kept as a String, so any letters or leading zeros in the number survive as written.
     */
    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getInfoSideImageBase64() {
        return infoSideImageBase64;
    }

    public String getIssue() {
        return issue;
    }

    public String getMsspID() {
        return msspID;
    }

    public String getName() {
        return name;
    }

    public String getPeriod() {
        return period;
    }

    public String getSex() {
        return sex;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFlagSideImageBase64(String flagSideImageBase64) {
        this.flagSideImageBase64 = flagSideImageBase64;
    }

    public void setFolk(String folk) {
        this.folk = folk;
    }

    public void setHeadImageBase64(String headImageBase64) {
        this.headImageBase64 = headImageBase64;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    /**
     * The three image fields hold base64 text, not decoded bytes; a caller needing the picture has
     * to decode it first, and the text is about a third longer than the image data it encodes.
     */
    public void setInfoSideImageBase64(String infoSideImageBase64) {
        this.infoSideImageBase64 = infoSideImageBase64;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
