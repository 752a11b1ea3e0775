/*
 * Exposes the library's signing and certificate operations through one process-wide object that
 * forwards every call to a single SignetCossApiCore instance. Callers first get the object from
 * getCossApiInstance, which also writes the given appId and servURL into the shared core. Later
 * operations use whatever values the core holds at that moment. Some operations return a result
 * object directly; the others return nothing and deliver their outcome to a callback the caller
 * supplies.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.bean.CossClearCertResult;
import cn.org.bjca.signet.coss.bean.CossGetBioStatusResult;
import cn.org.bjca.signet.coss.bean.CossGetCertResult;
import cn.org.bjca.signet.coss.bean.CossGetUserListResult;
import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.enums.BioType;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.enums.SetSignImgType;
import cn.org.bjca.signet.coss.enums.CossSetFingerType;
import cn.org.bjca.signet.coss.interfaces.CossBatchSignCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetCertCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetSignPicCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetSignatureTaskListCallBack;
import cn.org.bjca.signet.coss.interfaces.CossGetUserStateCallBack;
import cn.org.bjca.signet.coss.interfaces.CossReqCertCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSetAutoSignTimeCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSetFingerCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSignCallBack;
import cn.org.bjca.signet.coss.interfaces.CossSignPinCallBack;
import cn.org.bjca.signet.coss.interfaces.CossUploadSignatureImageCallBack;

import java.util.ArrayList;

public class SignetCossApi {

    /**
     * Created lazily on the first getCossApiInstance call and then reused; nothing else assigns
     * it.
     */
    private static SignetCossApi instance;
    /**
     * Obtained once when the class is initialised, so every call reaches the same core object,
     * whatever appId was used to fetch the facade.
     */
    private static SignetCossApiCore coreInstance = SignetCossApiCore.getInstance();

    /**
     * Private, so getCossApiInstance is the only way to obtain the facade, and the core always
     * gets an appId and servURL first.
     */
    private SignetCossApi() {
    }

    /**
     * Synchronized on the class, so the null check cannot create two instances and both settings
     * are written under the same lock.
     */
    public static synchronized SignetCossApi getCossApiInstance(String appId, String servURL) {
        if (instance == null) {
            instance = new SignetCossApi();
        }
        // Runs on every call, not just the first. Because there is one facade and one core, a
        // later call with a different appId or servURL replaces the values for every holder.
        coreInstance.setAppId(appId);
        coreInstance.setServURL(servURL);
        return instance;
    }
    
    /**
     * Passes the whole task id list to the core in one call; the outcome arrives through callBack,
     * not a return value.
     */
    public void cossBatchSign(Context context, String userId, String xPin, ArrayList<String> taskIdList, CossBatchSignCallBack callBack){
        coreInstance.cossBatchSign(context, userId, xPin, taskIdList, callBack);
    }

    /**
     * Synchronous form: the core's result object is returned to the caller unchanged.
     */
    public CossClearCertResult cossClearCert(Context context, String userId, CertType certType){
        return coreInstance.cossClearCert(context, userId, certType);
    }
    
    /**
     * Forwards to a core method with a different name, cossGetBioStatus; arguments and result pass
     * through unchanged.
     */
    public CossGetBioStatusResult cossGetBioIDStatus(Context context, String userId, BioType bioType){
        return coreInstance.cossGetBioStatus(context, userId, bioType);
    }
    
    /**
     * Blocking form of the certificate lookup; the overload at the end of the class takes a
     * callback instead.
     */
    public CossGetCertResult cossGetCert(Context context, String userId, CertType certType){
        return coreInstance.cossGetCert(context, userId, certType);
    }
    
    public void cossGetSignList(Context context, String userId, SignListInfo info, CossGetSignatureTaskListCallBack callBack){
        coreInstance.cossGetSignList(context, userId, info, callBack);
    }
    
    public void cossGetSignPic(Context context, String userId, String fileId, CossGetSignPicCallBack callBack){
        coreInstance.cossGetSignPic(context, userId, fileId, callBack);
    }
    
    public CossGetUserListResult cossGetUserList(Context context){
        return coreInstance.cossGetUserList(context);
    }

    public void cossGetUserState(Context context, String userId, CossGetUserStateCallBack callBack){
        coreInstance.cossGetUserState(context, userId, callBack);
    }

    public void cossQrReqCert(Context context, CossReqCertCallBack callBack){
        coreInstance.cossQrReqCert(context, callBack);
    }

    public void cossQrReqCertWithPin(Context context, String xPin, CossReqCertCallBack callBack){
        coreInstance.cossQrReqCertWithPin(context, xPin, callBack);
    }

    public void cossQrSign(Context context, String userId, CossSignCallBack callBack){
        coreInstance.cossQrSign(context, userId, callBack);
    }

    public void cossQrSignWithPin(Context context, String userId, String xPin, CossSignCallBack callBack){
        coreInstance.cossQrSignWithPin(context, userId, xPin, callBack);
    }
    
    public void cossReqCert(Context context, String userId, CossReqCertCallBack callBack){
        coreInstance.cossReqCert(context, userId, callBack);
    }
    
    public void cossReqCertWithPin(Context context, String userId, String xPin, CossReqCertCallBack callBack){
        coreInstance.cossReqCertWithPin(context, userId, xPin, callBack);
    }
    
    public void cossReqCertWithPinCheckUserInfo(Context context, String userId, String xPin, CossReqCertCallBack callBack){
        coreInstance.cossReqCertWithPinCheckUserInfo(context, userId, xPin, callBack);
    }

    public void cossSetAutoSignTime(Context context, String userId, int autoSignTime, CossSetAutoSignTimeCallBack callBack){
        coreInstance.cossSetAutoSignTime(context, userId, autoSignTime, callBack);
    }
    
    public void cossSetFinger(Context context, String userId, CossSetFingerType type, CossSetFingerCallBack callBack){
        coreInstance.cossSetFinger(context, userId, type, callBack);
    }
    
    public void cossSetFingerWithPin(Context context, String userId, String xPin, CossSetFingerCallBack callBack){
        coreInstance.cossSetFingerWithPin(context, userId, xPin, callBack);
    }

    /**
     * Forwards to the core method CossUploadSignature, whose name differs in both wording and
     * capitalisation from this public one.
     */
    public void cossSetSignatureImage(Context context, String userId, SetSignImgType type, CossUploadSignatureImageCallBack callBack){
        coreInstance.CossUploadSignature(context, userId, type, callBack);
    }

    public void cossSign(Context context, String userId, String signData, CossSignCallBack callBack){
        coreInstance.cossSign(context, userId, signData, callBack);
    }

    /**
     * Same inputs as cossSign, but the result is reported through CossSignPinCallBack instead of
     * CossSignCallBack.
     */
    public void cossSignBackPin(Context context, String userId, String signData, CossSignPinCallBack callBack){
        coreInstance.cossSignBackPin(context, userId, signData, callBack);
    }

    public void cossSignChallengePin(Context context, String userId, String challengePin, CossSignCallBack callBack){
        coreInstance.cossSignChallengePin(context, userId, challengePin, callBack);
    }

    public void cossSignChallengePinBackPin(Context context, String userId, String challengePin, CossSignPinCallBack callBack){
        coreInstance.cossSignChallengePinBackPin(context, userId, challengePin, callBack);
    }

    /**
     * Takes both signData and a pin, and reports through CossSignPinCallBack like cossSignBackPin.
     */
    public void cossSignWithPin(Context context, String userId, String signData, String pin, CossSignPinCallBack callBack){
        coreInstance.cossSignWithPin(context, userId, signData, pin, callBack);
    }

    /**
     * The int mode goes to the core as-is; it is not range-checked here.
     */
    public void setShowPrivacyMode(Context context, int mode){
        coreInstance.setShowPrivacyMode(context, mode);
    }
    
    /**
     * Callback overload of cossGetCert: it takes the same inputs as the returning form, but
     * returns nothing and sends the outcome to callBack.
     */
    public void cossGetCert(Context context, String userId, CertType certType, CossGetCertCallBack callBack){
        coreInstance.cossGetCert(context, userId, certType, callBack);
    }
   

}
