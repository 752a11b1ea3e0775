/*
 * Single-method listener that receives the result of uploading a signature image.
 */
package cn.org.bjca.signet.coss.interfaces;

import cn.org.bjca.signet.coss.bean.CossUploadSignatureResult;

public interface CossUploadSignatureImageCallBack {
    void onUploadSignatureImage(CossUploadSignatureResult cossUploadSignatureResult);
}
