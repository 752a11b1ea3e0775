/*
 * Converts each core result from the component layer into the matching Coss result bean returned
 * by the API layer. Every overload copies errCode and errMsg, then its type-specific fields, and
 * sets the shared static flag SignetCossApiCore.apiUsing to false just before returning, so any
 * successful conversion clears that flag. Java picks the overload from the argument's static type
 * at compile time, so a result held in a SignetBaseResult variable gets only the base conversion
 * with the error fields alone.
 */
package cn.org.bjca.signet.coss.api;

import cn.org.bjca.signet.coss.bean.CossBatchSignResult;
import cn.org.bjca.signet.coss.bean.CossGetCertResult;
import cn.org.bjca.signet.coss.bean.CossGetSignListResult;
import cn.org.bjca.signet.coss.bean.CossGetSignPicResult;
import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;
import cn.org.bjca.signet.coss.bean.CossReqCertResult;
import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.bean.CossSignPinResult;
import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.coss.bean.CossUploadSignatureResult;
import cn.org.bjca.signet.coss.component.core.bean.results.BatchSignResult;
import cn.org.bjca.signet.coss.component.core.bean.results.GetCertResult;
import cn.org.bjca.signet.coss.component.core.bean.results.GetSignListResult;
import cn.org.bjca.signet.coss.component.core.bean.results.GetSignPicResult;
import cn.org.bjca.signet.coss.component.core.bean.results.RegisterResult;
import cn.org.bjca.signet.coss.component.core.bean.results.SignDataPinResult;
import cn.org.bjca.signet.coss.component.core.bean.results.SignDataResult;
import cn.org.bjca.signet.coss.component.core.bean.results.SignImageResult;
import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.bean.results.UserStateResult;

public class TransResultFactory {

    /**
     * Fallback conversion that copies only the error code and message. As in every overload, a
     * null argument throws NullPointerException at the first getter, before apiUsing is reset.
     */
    public static CossResultBase createResult(SignetBaseResult _result) {
        CossResultBase cossResultBase = new CossResultBase();
        cossResultBase.setErrCode(_result.getErrCode());
        cossResultBase.setErrMsg(_result.getErrMsg());
        SignetCossApiCore.apiUsing = false;
        return cossResultBase;
    }

    public static CossReqCertResult createResult(RegisterResult _result) {
        CossReqCertResult cossReqCertResult = new CossReqCertResult();
        cossReqCertResult.setErrCode(_result.getErrCode());
        cossReqCertResult.setErrMsg(_result.getErrMsg());
        // msspID and name are copied whatever the error code is, so on a failed registration they
        // carry whatever the core result held.
        cossReqCertResult.setMsspID(_result.getMsspID());
        cossReqCertResult.setName(_result.getName());
        SignetCossApiCore.apiUsing = false;

        return cossReqCertResult;
    }

    public static CossSignResult createResult(SignDataResult _result) {
        CossSignResult ret = new CossSignResult();
        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());
        ret.setCert(_result.getCert());
        // When there are no sign data infos the signature stays null; otherwise only the first
        // entry's signature is taken and any further entries are dropped.
        if(_result.getSignDataInfos() != null){
            ret.setSignature(_result.getSignDataInfos().get(0).getSignature());
        }
        // signId comes from the sign job id rather than the info entries, so it is set even when
        // signature is null.
        ret.setSignId(_result.getSignDataJobId());
        SignetCossApiCore.apiUsing = false;

        return ret;
    }

    public static CossSignPinResult createResult(SignDataPinResult _result) {
        CossSignPinResult ret = new CossSignPinResult();
        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());
        ret.setCert(_result.getCert());
        // Same first-entry rule as the SignDataResult overload, with the pin copied in addition.
        if(_result.getSignDataInfos() != null){
            ret.setSignature(_result.getSignDataInfos().get(0).getSignature());
        }
        ret.setSignId(_result.getSignDataJobId());
        ret.setPin(_result.getPin());
        SignetCossApiCore.apiUsing = false;

        return ret;
    }

    public static CossGetUserStateResult createResult(UserStateResult _result) {
        CossGetUserStateResult ret = new CossGetUserStateResult();
        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());
        ret.setUserStateCode(_result.getUserStateCode());
        SignetCossApiCore.apiUsing = false;

        return ret;
    }

    public static CossGetCertResult createResult(GetCertResult _result) {
        CossGetCertResult ret = new CossGetCertResult();
        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());
        // The map returned by getUserCertMap is stored as is, not copied, so later changes made
        // through either result are seen by both.
        ret.setCertMap(_result.getUserCertMap());
        SignetCossApiCore.apiUsing = false;

        return ret;
    }

    public static CossUploadSignatureResult createResult(SignImageResult _result) {
        CossUploadSignatureResult ret = new CossUploadSignatureResult();
        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());
        ret.setImage(_result.getSignImageSrc());
        SignetCossApiCore.apiUsing = false;

        return ret;
    }

    public static CossGetSignListResult createResult(GetSignListResult _result) {
        CossGetSignListResult ret = new CossGetSignListResult();

        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());

        // The paging counters are copied one for one with no recomputation, so totalPage is
        // whatever the core result reported.
        ret.setTotalNum(_result.getTotalNum());
        ret.setTotalPage(_result.getTotalPage());
        ret.setCurrentNum(_result.getCurrentNum());
        ret.setPageNum(_result.getPageNum());
        ret.setPageSize(_result.getPageSize());
        ret.setSignList(_result.getSignList());
        SignetCossApiCore.apiUsing = false;
        return ret;
    }

    public static CossGetSignPicResult createResult(GetSignPicResult _result) {
        CossGetSignPicResult ret = new CossGetSignPicResult();
        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());
        ret.setSignPic(_result.getSignImage());
        SignetCossApiCore.apiUsing = false;

        return ret;
    }

    public static CossBatchSignResult createResult(BatchSignResult _result) {
        CossBatchSignResult ret = new CossBatchSignResult();

        ret.setErrCode(_result.getErrCode());
        ret.setErrMsg(_result.getErrMsg());
        // The signature list and pin are passed through unchanged; the list reference is shared
        // with the core result.
        ret.setSignatureList(_result.getSignatureList());
        ret.setPin(_result.getPin());
        SignetCossApiCore.apiUsing = false;

        return ret;
    }

}
