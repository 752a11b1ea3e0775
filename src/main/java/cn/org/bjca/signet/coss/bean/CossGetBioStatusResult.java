/*
 * Adds a single bioStatus flag to the inherited error fields; it reads false until setBioStatus is
 * called.
 */
package cn.org.bjca.signet.coss.bean;

// 检测BIO使用状态返回结果类
public class CossGetBioStatusResult extends CossResultBase {
    private boolean bioStatus;

    public boolean isBioStatus() {
        return bioStatus;
    }

    public void setBioStatus(boolean bioStatus) {
        this.bioStatus = bioStatus;
    }
}
