/*
 * Exposes certificate request, signing, fingerprint, signature-image and signature-task operations
 * through one lazily created singleton. Each operation validates its arguments, builds an error
 * result when validation fails, and otherwise hands a task object to OperationDispatcher. Most
 * asynchronous methods share the static apiUsing flag as a one-at-a-time gate. They set it before
 * validating, clear it again on any validation failure before invoking the callback, and leave it
 * set once a task has been dispatched. The synchronous methods (cossGetBioStatus, cossClearCert,
 * the three-argument cossGetCert and cossGetUserList) skip the gate and return a result object
 * directly. appId stays null until setAppId is called, and most operations write it into the
 * CURRENT_APPID setting or use it as the key for CertStore lookups.
 */
package cn.org.bjca.signet.coss.api;

import android.content.Context;

import cn.org.bjca.signet.coss.bean.CossBatchSignResult;
import cn.org.bjca.signet.coss.bean.CossClearCertResult;
import cn.org.bjca.signet.coss.bean.CossGetBioStatusResult;
import cn.org.bjca.signet.coss.bean.CossGetCertResult;
import cn.org.bjca.signet.coss.bean.CossGetSignListResult;
import cn.org.bjca.signet.coss.bean.CossGetSignPicResult;
import cn.org.bjca.signet.coss.bean.CossGetUserListResult;
import cn.org.bjca.signet.coss.bean.CossGetUserStateResult;
import cn.org.bjca.signet.coss.bean.CossReqCertResult;
import cn.org.bjca.signet.coss.bean.CossResultBase;
import cn.org.bjca.signet.coss.bean.CossSignPinResult;
import cn.org.bjca.signet.coss.bean.CossSignResult;
import cn.org.bjca.signet.coss.component.core.activity.CertClearer;
import cn.org.bjca.signet.coss.component.core.activity.OperationDispatcher;
import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.bean.results.SignetBaseResult;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.enums.BioType;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.enums.RegisterType;
import cn.org.bjca.signet.coss.component.core.enums.SetFingerOperType;
import cn.org.bjca.signet.coss.component.core.enums.SetSignImgType;
import cn.org.bjca.signet.coss.component.core.enums.SignWithPinType;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.InputChecker;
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
import java.util.HashMap;

/**
 * Holds one shared instance. appId and servURL belong to that instance, while apiUsing and mode
 * are static and therefore shared at class level.
 */
public class SignetCossApiCore {

	/**
	 * Busy gate for the asynchronous calls. While it is true, a gated method returns at once
	 * without invoking its callback, so the caller gets no result at all for a call made during
	 * another operation. Methods in this class clear it only on their own validation failures;
	 * after a dispatch they leave it true.
	 */
	public static boolean apiUsing = false;
	
	public static int mode;

	/**
	 * Written into the CURRENT_APPID setting by most operations and passed as the application key
	 * to CertStore reads; null until setAppId is called.
	 */
	private String appId;

	/**
	 * Only stored and returned by its accessors within this class.
	 */
	private String servURL;

	/**
	 * Created on the first getInstance call; the synchronized getInstance keeps concurrent first
	 * calls from creating two.
	 */
	private static SignetCossApiCore instance;

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private SignetCossApiCore() {
		super();
	}
	
	/*
	 * 获取SignetCossApiCore实例
	 * 
	 */
	public static synchronized SignetCossApiCore getInstance() {
		// The null check and the creation both run inside the synchronized method, so racing first
		// callers still receive the same object.
		if (null == instance) {
			instance = new SignetCossApiCore();
		}
		return instance;
	}
	
	/**
	 * 查询用户证书状态,是否需要更新证书
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID 
	 * @param cossGetUserStateCallBack 回调方法 返回 CossGetUserStateResult 对象
	 */
	public void cossGetUserState(Context context,String userId,CossGetUserStateCallBack cossGetUserStateCallBack) {
		
		// The setting is written before the busy check, so even a call that the gate rejects still
		// updates CURRENT_APPID to the current appId.
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		// A call made while another operation holds the gate is dropped silently; no callback is
		// invoked.
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		CossGetUserStateResult cossGetUserStateResult = new CossGetUserStateResult();
		// A failed check clears the gate before calling back, so the caller can retry at once. The
		// callback runs synchronously on the calling thread, before this method returns.
		if(InputChecker.isEmpty(userId)){
			cossGetUserStateResult.setErrCode("0x12200001");
			cossGetUserStateResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossGetUserStateCallBack.onGetUserState(cossGetUserStateResult);
			return;
		}
		
		// The task receives this instance, the context and the callback. The gate stays set after
		// dispatch, because nothing in this method clears it on the success path.
		OperationDispatcher.dispatch(new GetUserStateTask(this,context,userId,cossGetUserStateCallBack));
	}
	
	/**
	 * 查询生物识别状态，判断是否已开启指纹
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param bioType       生物识别类型，暂不支持人脸识别
	 */
	public synchronized CossGetBioStatusResult cossGetBioStatus(Context context,String userId,BioType bioType) {
		
		// Synchronous and outside the busy gate, so it can run while an asynchronous operation is
		// in flight.
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		CossGetBioStatusResult cossGetBioStatusResult = new CossGetBioStatusResult();
		// bioType must be non-null, because equals is called on it. FACEID is rejected with
		// bioStatus false before the store is touched.
		if(bioType.equals(BioType.FACEID)){
			cossGetBioStatusResult.setErrCode("0x81400009");
			cossGetBioStatusResult.setErrMsg("目前暂不支持人脸识别方式");
			cossGetBioStatusResult.setBioStatus(false);
			return cossGetBioStatusResult;
		}
		String fingerIv="";
		try {
			// getInstance().getAppId() is the same field as appId, because the class is a
			// singleton. The fingerprint counts as enabled only when the _FINGER_IV entry for this
			// user and app is non-empty according to InputChecker.isEmpty.
			fingerIv = CertStore.getInstance(context).getValue(userId, SignetCossApiCore.getInstance().getAppId(),"_FINGER_IV");
		} catch (SignetException e) {
			// A store failure is passed through with its own code and message, and bioStatus is
			// never set on this path.
			cossGetBioStatusResult.setErrCode(e.getErrCode());
			cossGetBioStatusResult.setErrMsg(e.getErrMsg());
			return cossGetBioStatusResult;
		}
		// Example: a missing or empty _FINGER_IV value still returns the success code, with
		// bioStatus false.
		boolean bioStatus = !InputChecker.isEmpty(fingerIv);
		cossGetBioStatusResult.setErrCode("0x00000000");
		cossGetBioStatusResult.setErrMsg("成功");
		cossGetBioStatusResult.setBioStatus(bioStatus);
		return cossGetBioStatusResult;
	}
	
	/**
	 * 证书更新，通过二维码签名的方式
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param cossReqCertCallBack 回调方法 返回 CossReqCertResult 对象
	 */
	public void cossQrReqCert(Context context,CossReqCertCallBack cossReqCertCallBack) {

		ConfigUtils.getSetting(context, "CERT_UPDATE_STATUS");
		ConfigUtils.getValue(context, appId);
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		// This variant takes no user input to check, so the task is dispatched as soon as the gate
		// is taken.
		OperationDispatcher.dispatch(new QrReqCertTask(this, context, cossReqCertCallBack));
	}

	/**
	 * 刷新证书，通过B码合成C码签名
	 *
	 * @param context 传入的上下文对象
	 * @param xPin    用户输入的B码
	 * @param cossReqCertCallBack 执行结果回调接口
	 */
	public void cossQrReqCertWithPin(Context context, String xPin,
	                                 CossReqCertCallBack cossReqCertCallBack) {

		ConfigUtils.getSetting(context, "CERT_UPDATE_STATUS");
		ConfigUtils.getValue(context, appId);
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		CossReqCertResult cossReqCertResult;
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		cossReqCertResult = new CossReqCertResult();
		// 前置校验
		if (InputChecker.isEmpty(xPin)) {
			// Emptiness is tested before length, so a null or empty PIN reports the
			// empty-parameter code rather than the length code.
			cossReqCertResult.setErrCode("0x12200001");
			cossReqCertResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossReqCertCallBack.onCossReqCert(cossReqCertResult);
			return;
		}
		// 前置校验
		if (!InputChecker.isPinLengthValid(xPin)) {
			// Reached only for a non-empty PIN. Any PIN that isPinLengthValid rejects gets the
			// over-length error and the gate is released.
			cossReqCertResult.setErrCode("0x12100000");
			cossReqCertResult.setErrMsg("参数异常 : 传入的pin码过长");
			apiUsing = false;
			cossReqCertCallBack.onCossReqCert(cossReqCertResult);
			return;
		}
		
		// Registers with RegisterType.COORDINATE. No userId exists in this QR variant; the PIN
		// alone goes to the task.
		OperationDispatcher.dispatch(new QrReqCertWithPinTask(this, context, RegisterType.COORDINATE,xPin,cossReqCertCallBack));
	}
	
	/**
	 * 用户注册+签名，通过二维码签名的方式
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param cossSignCallBack 回调方法 返回 CossSignResult 对象(不需要设置签名数据)
	 */
	public void cossQrSign(Context context,String userId, CossSignCallBack cossSignCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		CossSignResult cossSignResult = new CossSignResult();
		// Only userId is required, because the QR variant carries no sign data of its own.
		if(InputChecker.isEmpty(userId)){
			cossSignResult.setErrCode("0x12200001");
			cossSignResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSignCallBack.onCossSign(cossSignResult);
			return;
		}
		// The task receives the userId and callback; the gate stays set after dispatch.
		OperationDispatcher.dispatch(
				new QrSignTask(this, context, userId, cossSignCallBack));
	}
	
	/**
	 * 用户注册+签名，通过B码合成C码签名
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param xPin          用户输入的B码
	 * @param cossSignCallBack   回调方法 返回 CossSignResult 对象(不需要设置签名数据)
	 */
	public void cossQrSignWithPin(Context context,String userId,String xPin, CossSignCallBack cossSignCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossSignResult cossSignResult = new CossSignResult();
		// 前置校验
		if (InputChecker.isEmpty(userId) || InputChecker.isEmpty(xPin)) {
			// A missing userId and a missing PIN produce the same empty-parameter error, so the
			// code alone does not tell the caller which one was absent.
			cossSignResult.setErrCode("0x12200001");
			cossSignResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSignCallBack.onCossSign(cossSignResult);
			return;
		}
		// 前置校验
		if (!InputChecker.isPinLengthValid(xPin)) {
			cossSignResult.setErrCode("0x12100000");
			cossSignResult.setErrMsg("参数异常 : 传入的pin码过长");
			apiUsing = false;
			cossSignCallBack.onCossSign(cossSignResult);
			return;
		}

		// SIGN_QR_WITH_PIN tells the shared PIN-signing task which flow to run; the PIN has
		// already passed both checks by this point.
		OperationDispatcher.dispatch(new QrSignWithPinTask(this, context, userId,
				xPin,SignWithPinType.SIGN_QR_WITH_PIN, cossSignCallBack));
	}
	
	/**
	 * 证书重置    (异步)<br>
	 * 证书更新(标准证书、SM2证书)，通过coordinate的方式
	 * <p>
	 * 返回的errCode: 0x12200001  参数不能为空
	 *
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param cossReqCertCallBack 回调方法 返回 CossReqCertResult 对象
	 */
	public void cossReqCert(Context context, String userId,
	                        CossReqCertCallBack cossReqCertCallBack) {

		ConfigUtils.getSetting(context, "CERT_UPDATE_STATUS");
		ConfigUtils.getValue(context, appId);
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		if (InputChecker.isEmpty(userId)) {
			// Unlike the PIN variants, the result object is built only on the failure path,
			// because success is reported later through the callback.
			CossReqCertResult cossReqCertResult = new CossReqCertResult();
			cossReqCertResult.setErrCode("0x12200001");
			cossReqCertResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossReqCertCallBack.onCossReqCert(cossReqCertResult);
			return;
		}
		// Uses RegisterType.COORDINATE with no PIN. cossReqCertWithPin uses the same register type
		// but adds a PIN, and cossReqCertWithPinCheckUserInfo switches to COORDINATE_CHECK_INFO.
		OperationDispatcher.dispatch(new ReqCertTask(this, context, userId,
				RegisterType.COORDINATE, cossReqCertCallBack));
	}

	/**
	 * 刷新证书，通过B码合成C码签名    (异步)
	 * <p>
	 * 返回的errCode: 0x12200001  参数为空 0x12100000  参数异常
	 *
	 * @param context 传入的上下文对象
	 * @param userId  用户ID
	 * @param xPin    用户输入的B码
	 * @param cossReqCertCallBack 执行结果回调接口
	 */
	public void cossReqCertWithPin(Context context, String userId,
	                               String xPin, CossReqCertCallBack cossReqCertCallBack) {

		ConfigUtils.getSetting(context, "CERT_UPDATE_STATUS");
		ConfigUtils.getValue(context, appId);
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		CossReqCertResult cossReqCertResult;
		// 前置校验
		if (InputChecker.isEmpty(userId) || InputChecker.isEmpty(xPin)) {
			cossReqCertResult = new CossReqCertResult();
			// userId and xPin are both required; either one missing gives this error.
			cossReqCertResult.setErrCode("0x12200001");
			cossReqCertResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossReqCertCallBack.onCossReqCert(cossReqCertResult);
			return;
		}
		// 前置校验
		if (!InputChecker.isPinLengthValid(xPin)) {
			cossReqCertResult = new CossReqCertResult();
			// The length check runs only after both values are known to be non-empty.
			cossReqCertResult.setErrCode("0x12100000");
			cossReqCertResult.setErrMsg("参数异常 : 传入的pin码过长");
			apiUsing = false;
			cossReqCertCallBack.onCossReqCert(cossReqCertResult);
			return;
		}
		// The validated PIN travels to the task together with the COORDINATE register type.
		OperationDispatcher.dispatch(new ReqCertWithPinTask(this, context, userId,
				RegisterType.COORDINATE, xPin, cossReqCertCallBack));
	}

	/**
	 * 刷新证书，通过B码合成C码签名，并校验用户信息    (异步)
	 * 返回的errCode:
	 * 0x12200001  参数为空
	 * 0x12100000  参数异常
	 * @param context 传入的上下文对象
	 * @param userId  用户ID
	 * @param pinCode 用户输入的B码
	 * @param cossReqCertCallBack 执行结果回调接口
	 */
	public void cossReqCertWithPinCheckUserInfo(Context context, String userId,
	                            String pinCode , CossReqCertCallBack cossReqCertCallBack) {

		ConfigUtils.getSetting(context, "CERT_UPDATE_STATUS");
		ConfigUtils.getValue(context, appId);
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		CossReqCertResult cossReqCertResult;
		// 前置校验
		if (InputChecker.isEmpty(userId) || InputChecker.isEmpty(pinCode)) {
			cossReqCertResult = new CossReqCertResult();
			// Same two-stage validation as cossReqCertWithPin: emptiness of both values first,
			// then the PIN length.
			cossReqCertResult.setErrCode("0x12200001");
			cossReqCertResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossReqCertCallBack.onCossReqCert(cossReqCertResult);
			return;
		}
		// 前置校验
		if (!InputChecker.isPinLengthValid(pinCode)) {
			cossReqCertResult = new CossReqCertResult();
			cossReqCertResult.setErrCode("0x12100000");
			cossReqCertResult.setErrMsg("参数异常 : 传入的pin码过长");
			apiUsing = false;
			cossReqCertCallBack.onCossReqCert(cossReqCertResult);
			return;
		}
		// Differs from cossReqCertWithPin only in the register type, COORDINATE_CHECK_INFO, and in
		// the task class it dispatches.
		OperationDispatcher.dispatch(new ReqCertWithPinCheckInfoTask(this, context, userId,
				RegisterType.COORDINATE_CHECK_INFO, pinCode, cossReqCertCallBack));
	}

	/**
	 * 用户注册+签名，通过coordinate的方式
	 * 返回的errCode:
	 *               0x12200001  参数为空
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param signData      签名原文数据
	 * @param cossSignCallBack 回调方法 返回 CossSignResult 对象
	 */
	public void cossSign(Context context,String userId,String signData, CossSignCallBack cossSignCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossSignResult cossSignResult = new CossSignResult();
		// 前置校验
		if (InputChecker.isEmpty(userId)||InputChecker.isEmpty(signData)) {
			// Both userId and signData are required. No PIN is involved, so there is no length
			// check.
			cossSignResult.setErrCode("0x12200001");
			cossSignResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSignCallBack.onCossSign(cossSignResult);
			return;
		}
		
		// The sign data is handed to the task unchanged.
		OperationDispatcher.dispatch(new SignTask(this, context, userId,
				signData, cossSignCallBack));
	}

	/**
	 * 用户注册+签名，并返回PIN码结果
	 * 返回的errCode:
	 *               0x12200001  参数为空
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param signData      签名原文数据
	 * @param cossSignPinCallBack 回调方法 返回 CossSignPinResult 对象
	 */
	public void cossSignBackPin(Context context,String userId,String signData, CossSignPinCallBack cossSignPinCallBack) {

		apiUsing = false;
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossSignPinResult cossSignPinResult = new CossSignPinResult();
		// 前置校验
		if (InputChecker.isEmpty(userId)||InputChecker.isEmpty(signData)) {
			// Same validation as cossSign, but the failure is reported through the PIN-result
			// callback with a CossSignPinResult.
			cossSignPinResult.setErrCode("0x12200001");
			cossSignPinResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSignPinCallBack.onCossSignPin(cossSignPinResult);
			return;
		}
		
		// The task receives the PIN-result callback, so it reports through onCossSignPin rather
		// than onCossSign.
		OperationDispatcher.dispatch(new SignBackPinTask(this, context, userId,
				signData, cossSignPinCallBack));
	}
	
	/**
	 * 用户注册+签名，通过B码合成的C码
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param signData      签名原文数据
	 * @param xPin          用户输入的B码
	 * @param cossSignPinCallBack 回调方法 返回 CossSignPinResult 对象
	 */
	public void cossSignWithPin(Context context,String userId,String signData,String xPin, CossSignPinCallBack cossSignPinCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		apiUsing = false;
		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossSignPinResult cossSignPinResult = new CossSignPinResult();
		// 前置校验
		if (InputChecker.isEmpty(userId) || InputChecker.isEmpty(signData) || InputChecker.isEmpty(xPin)) {
			// userId, signData and xPin must all be non-empty; any one missing gives this single
			// error.
			cossSignPinResult.setErrCode("0x12200001");
			cossSignPinResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSignPinCallBack.onCossSignPin(cossSignPinResult);
			return;
		}
		// 前置校验
		if (!InputChecker.isPinLengthValid(xPin)) {
			cossSignPinResult.setErrCode("0x12100000");
			// Reached only when the PIN is non-empty, because the emptiness check above already
			// covers null and empty values.
			cossSignPinResult.setErrMsg("参数异常 : 传入的pin码过长");
			apiUsing = false;
			cossSignPinCallBack.onCossSignPin(cossSignPinResult);
			return;
		}
		
		// The sign data and the validated PIN both go to the task.
		OperationDispatcher.dispatch(new SignWithPinTask(this, context, userId,
				signData, xPin, cossSignPinCallBack));
	}
	
	/**
	 * 用户注册+挑战响应码签名，通过coordinate的方式
	 * 返回的errCode:
	 *               0x12200001  参数为空
	 *               0x12100000  参数异常
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param challengePin  挑战响应码
	 * @param cossSignCallBack 回调方法 返回 CossSignResult 对象(不需要设置签名数据)
	 */
	public void cossSignChallengePin(Context context,String userId,String challengePin,  CossSignCallBack cossSignCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossSignResult cossSignResult = new CossSignResult();
		// 前置校验
		if (InputChecker.isEmpty(userId)) {
			// Only userId is mandatory here; the challenge PIN may be empty.
			cossSignResult.setErrCode("0x12200001");
			cossSignResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSignCallBack.onCossSign(cossSignResult);
			return;
		}

		// 前置校验
		if (!(InputChecker.isEmpty(challengePin) || InputChecker.isPinLengthValid(challengePin))) {
			// An empty challengePin skips the length check entirely. For example, null passes this
			// test and is dispatched, while a non-empty PIN that isPinLengthValid rejects gets
			// this error.
			cossSignResult.setErrCode("0x12100000");
			cossSignResult.setErrMsg("参数异常  : 传入的pin码过长");
			apiUsing = false;
			cossSignCallBack.onCossSign(cossSignResult);
			return;
		}

		// SIGN_CHALLENGE_PIN selects the flow, and the PIN is passed as is, possibly null or
		// empty.
		OperationDispatcher.dispatch(new SignChallengePinTask(this, context, userId,
				challengePin,SignWithPinType.SIGN_CHALLENGE_PIN, cossSignCallBack));
	}

	/**
	 * 用户注册+挑战响应码签名，通过coordinate的方式，并返回PIN码结果
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param challengePin  挑战响应码
	 * @param cossSignPinCallBack 回调方法 返回 CossSignPinResult 对象
	 */
	public void cossSignChallengePinBackPin(Context context,String userId,String challengePin,  CossSignPinCallBack cossSignPinCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossSignPinResult cossSignPinResult = new CossSignPinResult();
		// 前置校验
		if (InputChecker.isEmpty(userId)) {
			// Same userId requirement as cossSignChallengePin.
			cossSignPinResult.setErrCode("0x12200001");
			cossSignPinResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSignPinCallBack.onCossSignPin(cossSignPinResult);
			return;
		}

		// 前置校验
		if (!(InputChecker.isEmpty(challengePin) || InputChecker.isPinLengthValid(challengePin))) {
			// As in cossSignChallengePin, only a non-empty challenge PIN is length-checked.
			cossSignPinResult.setErrCode("0x12100000");
			cossSignPinResult.setErrMsg("参数异常  : 传入的pin码过长");
			apiUsing = false;
			cossSignPinCallBack.onCossSignPin(cossSignPinResult);
			return;
		}

		// Differs from cossSignChallengePin in the SIGN_CHALLENGE_PIN_BACKPIN type and in using a
		// CossSignPinCallBack to deliver the result.
		OperationDispatcher.dispatch(new SignChallengePinBackPinTask(this, context,
				userId,challengePin,SignWithPinType.SIGN_CHALLENGE_PIN_BACKPIN,
				cossSignPinCallBack));
	}

	/**
	 * 清除证书
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param certType      清除的证书类型
	 * @return CossClearCertResult 对象
	 */
	public synchronized CossClearCertResult cossClearCert(Context context, String userId, CertType certType) {

		// Synchronous and outside the busy gate.
		ConfigUtils.putSetting(context, "CURRENT_APPID", appId);
		CossClearCertResult cossClearCertResult = new CossClearCertResult();
		if (InputChecker.isEmpty(userId)) {
			cossClearCertResult.setErrCode("0x12200001");
			cossClearCertResult.setErrMsg("参数不能为空");
		} else {
			// The clearer's error code and message are copied through unchanged, so its outcome
			// alone decides what the caller sees; certType is not checked here.
			SignetBaseResult clearResult = CertClearer.clear(context, userId, certType);
			cossClearCertResult.setErrCode(clearResult.getErrCode());
			cossClearCertResult.setErrMsg(clearResult.getErrMsg());
		}
		return cossClearCertResult;
	}

	/**
	 * 获取本地保存的证书    (同步)
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param certType      获取证书类型，ALL_CERT 获取全部类型
	 * @return CossGetCertResult 对象
	 */
	public synchronized CossGetCertResult cossGetCert(Context context, String userId, CertType certType) {

		// Synchronous and outside the busy gate; reads certificates straight from CertStore
		// without dispatching a task.
		ConfigUtils.putSetting(context, "CURRENT_APPID", appId);
		CossGetCertResult cossGetCertResult = new CossGetCertResult();
		if (InputChecker.isEmpty(userId)) {
			cossGetCertResult.setErrCode("0x12200001");
			cossGetCertResult.setErrMsg("参数不能为空");
		} else {
			HashMap certMap = new HashMap<>();
			// ALL_CERT expands to the four RSA and SM2 sign and auth types, and ALL_OFFLINE_CERT
			// expands to the two offline sign types. Any other value, null included, is looked up
			// alone in the else branch.
			if (certType == CertType.ALL_CERT || certType == CertType.ALL_OFFLINE_CERT) {
				CertType[] certTypes = certType == CertType.ALL_OFFLINE_CERT
						? new CertType[] { CertType.RSA_OFFLINE_SIGN_CERT, CertType.SM2_OFFLINE_SIGN_CERT } : new CertType[] {
						CertType.RSA_SIGN_CERT,
						CertType.RSA_AUTH_CERT,
						CertType.SM2_SIGN_CERT,
						CertType.SM2_AUTH_CERT
				};
				for (int i = 0; i < certTypes.length; i++) {
					try {
						// Each store key is "_" followed by the type's toString. A failed read
						// only prints the stack trace and leaves that type out of the map, so the
						// other types are still collected.
						certMap.put(certTypes[i], CertStore.getInstance(context).getValue(userId,
								SignetCossApiCore.getInstance().getAppId(), "_" + certTypes[i].toString()));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				try {
					// A null certType throws when toString is called inside the try. The exception
					// is caught, so the call still returns success with an empty map.
					certMap.put(certType, CertStore.getInstance(context).getValue(userId,
							SignetCossApiCore.getInstance().getAppId(), "_" + certType.toString()));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Success is reported whenever userId is present, however many lookups failed. Callers
			// must therefore check the map for the types they need.
			cossGetCertResult.setErrCode("0x00000000");
			cossGetCertResult.setErrMsg("成功");
			cossGetCertResult.setCertMap(certMap);
		}
		return cossGetCertResult;
	}
	
	/**
	 * 获取签名/认证证书    (异步)
	 * @param context                   Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId                    用户ID
	 * @param certType                  获取证书类型
	 * @param cossGetCertCallBack 回调方法 返回 CossGetCertResult 对象
	 */
	public void cossGetCert(Context context,String userId,CertType certType,CossGetCertCallBack cossGetCertCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		CossGetCertResult cossGetCertResult = new CossGetCertResult();
		// Only userId is checked; certType is passed to the task as given.
		if(InputChecker.isEmpty(userId)){
			cossGetCertResult.setErrCode("0x12200001");
			cossGetCertResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossGetCertCallBack.onGetCert(cossGetCertResult);
			return;
		}
		
		// This asynchronous overload dispatches a task instead of reading the store directly.
		OperationDispatcher.dispatch(new GetCertTask(this, context,
				userId, certType, cossGetCertCallBack));
	}

	/**
	 * 设置指纹    (异步)
	 *
	 * @param context
	 * @param userId
	 * @param cossSetFingerType 设置指纹类型
	 * @param cossSetFingerCallBack       异步调用回调接口
	 */
	public void cossSetFinger(Context context, String userId, CossSetFingerType cossSetFingerType,
	                          CossSetFingerCallBack cossSetFingerCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID", appId);

		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossResultBase cossResultBase = new CossResultBase();
		if (InputChecker.isEmpty(userId)) {
			cossResultBase.setErrCode("0x12200001");
			cossResultBase.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSetFingerCallBack.onSetFinger(cossResultBase);
			return;
		}

		// Any value other than ENABLE_FINGER, null included, becomes DISABLE_FINGER.
		SetFingerOperType operType = null;
		if (cossSetFingerType == CossSetFingerType.ENABLE_FINGER) {
			operType = SetFingerOperType.ENABLE_FINGER;
		} else {
			operType = SetFingerOperType.DISABLE_FINGER;
		}

		// Dispatches the mapped operation type rather than the caller's enum.
		OperationDispatcher.dispatch(new SetFingerTask(this, context, userId, operType, cossSetFingerCallBack));
	}

	/**
	 * 设置指纹，通过B码开启
	 * @param context 传入的上下文对象
	 * @param userId    当前用户的唯一标识符
	 * @param xPin 用户输入的B码
	 * @param cossSetFingerCallBack 执行结果回调接口
	 */
	public void cossSetFingerWithPin(Context context, String userId, String xPin, CossSetFingerCallBack cossSetFingerCallBack) {

		ConfigUtils.putSetting(context, "CURRENT_APPID", appId);

		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossResultBase cossResultBase = new CossResultBase();
		// 前置校验
		if (InputChecker.isEmpty(userId) || InputChecker.isEmpty(xPin)) {
			// Both userId and the PIN are required.
			cossResultBase.setErrCode("0x12200001");
			cossResultBase.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSetFingerCallBack.onSetFinger(cossResultBase);
			return;
		}
		// 前置校验
		if (!InputChecker.isPinLengthValid(xPin)) {
			cossResultBase.setErrCode("0x12100000");
			cossResultBase.setErrMsg("参数异常 : 传入的pin码过长");
			apiUsing = false;
			cossSetFingerCallBack.onSetFinger(cossResultBase);
			return;
		}

		// This variant can only enable the fingerprint, because the operation type is fixed to
		// ENABLE_FINGER.
		OperationDispatcher.dispatch(new SetFingerWithPinTask(this, context, userId, SetFingerOperType.ENABLE_FINGER,xPin,cossSetFingerCallBack));
	}

	/**
	 * 上传签名图片    (异步)
	 * @param context 传入的上下文对象
	 * @param userId 用户ID
	 * @param setSignImgType 上传签名制作类型
	 * @param cossUploadSignatureImageCallBack 执行结果回调接口
	 */
	public void CossUploadSignature(Context context, String userId, SetSignImgType setSignImgType, CossUploadSignatureImageCallBack cossUploadSignatureImageCallBack){

		// Dispatches directly, without a busy-gate check and without validating userId or
		// setSignImgType.
		ConfigUtils.putSetting(context, "CURRENT_APPID", appId);
		
		OperationDispatcher.dispatch(new UploadSignatureTask(this, context, userId, setSignImgType, cossUploadSignatureImageCallBack));
	}

	/**
	 * 批量签名任务
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param xPin          用户输入的B码
	 * @param taskIdList 任务ID集合
	 * @param batchSignCallBack 回调方法 返回 CossBatchSignResult 对象
	 */
	public void cossBatchSign(Context context,String userId,String xPin, ArrayList<String> taskIdList,  CossBatchSignCallBack batchSignCallBack) {
		
		// Unlike most operations, this one writes no CURRENT_APPID setting before taking the gate.
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		CossBatchSignResult cossBatchSignResult = new CossBatchSignResult();
		// Only userId is validated. xPin and taskIdList go to the task unchecked, even when null
		// or empty.
		if(InputChecker.isEmpty(userId)){
			cossBatchSignResult.setErrCode("0x12200001");
			cossBatchSignResult.setErrMsg("参数不能为空");
			apiUsing = false;
			batchSignCallBack.onCossBatchSignResult(cossBatchSignResult);
			return;
		}
		
		OperationDispatcher.dispatch(new BatchSignTask(this, context,
				userId, xPin, taskIdList, batchSignCallBack));
	}
	
	/**
	 * 设置自动签名时间
	 * @param context 传入的上下文对象
	 * @param userId  用户ID
	 * @param autoSignTime 自动签名时间 0-86400  范围
	 * @param cossSetAutoSignTimeCallBack 执行结果回调接口
	 */
	public void cossSetAutoSignTime(Context context,String userId,int autoSignTime, CossSetAutoSignTimeCallBack cossSetAutoSignTimeCallBack){
		
		// Also writes no CURRENT_APPID setting.
		if (apiUsing) {
			return;
		}
		apiUsing = true;

		CossResultBase cossResultBase = new CossResultBase();
		if(InputChecker.isEmpty(userId)){
			cossResultBase.setErrCode("0x12200001");
			cossResultBase.setErrMsg("参数不能为空");
			apiUsing = false;
			cossSetAutoSignTimeCallBack.onCossSetAutoSignTimeResult(cossResultBase);
			return;
		}
		
		// Both bounds are inclusive: 0 and 86400 pass, while -1 and 86401 get the range error and
		// release the gate.
		if(autoSignTime < 0 || autoSignTime > 86400){
			cossResultBase.setErrCode("0x81400011");
			cossResultBase.setErrMsg("时间参数需在0-86400之间");
			apiUsing = false;
			cossSetAutoSignTimeCallBack.onCossSetAutoSignTimeResult(cossResultBase);
			return;
		}
		
		// Only a userId and an in-range time reach the task.
		OperationDispatcher.dispatch(new SetAutoSignTimeTask(this, context,
				userId, autoSignTime, cossSetAutoSignTimeCallBack));
		
	}
	
	/**
	 * 获取签名任务列表
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param signListInfo  请求对象
	 * @param cossGetSignatureTaskListCallBack 回调方法 返回 CossGetSignListResult 对象
	 */
	public void cossGetSignList(Context context,String userId, SignListInfo signListInfo, CossGetSignatureTaskListCallBack cossGetSignatureTaskListCallBack) {
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		CossGetSignListResult cossGetSignListResult = new CossGetSignListResult();
		if(InputChecker.isEmpty(userId)){
			cossGetSignListResult.setErrCode("0x12200001");
			cossGetSignListResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossGetSignatureTaskListCallBack.onGetSignatureTaskList(cossGetSignListResult);
			return;
		}
		
		// signListInfo must be non-null, because its getters are called here. Both page number and
		// page size must be at least 1; for example, pageNum 1 with pageSize 0 is rejected.
		if(signListInfo.getPageNum() <=0 || signListInfo.getPageSize() <= 0){
			cossGetSignListResult.setErrCode("0x81400008");
			cossGetSignListResult.setErrMsg("页码和条数必须大于0");
			apiUsing = false;
			cossGetSignatureTaskListCallBack.onGetSignatureTaskList(cossGetSignListResult);
			return;
		}
		
		// The request object is passed unchanged to the task.
		OperationDispatcher.dispatch(new GetSignListTask(this, context,
				userId, signListInfo, cossGetSignatureTaskListCallBack));
	}
	
	/**
	 * 获取保存的签名/认证图片数据
	 * @param context       Activity 上下文对象，一般为启动证书更新的页面
	 * @param userId        用户ID
	 * @param picId         图片ID
	 * @param cossGetSignPicCallBack       回调方法 返回 CossGetSignPicResult 对象
	 */
	public void cossGetSignPic(Context context,String userId,String picId,  CossGetSignPicCallBack cossGetSignPicCallBack) {
		
		if (apiUsing) {
			return;
		}
		apiUsing = true;
		
		CossGetSignPicResult cossGetSignPicResult = new CossGetSignPicResult();
		// Only userId is checked; picId reaches the task even when empty.
		if(InputChecker.isEmpty(userId)){
			cossGetSignPicResult.setErrCode("0x12200001");
			cossGetSignPicResult.setErrMsg("参数不能为空");
			apiUsing = false;
			cossGetSignPicCallBack.onCossGetSignPicResult(cossGetSignPicResult);
			return;
		}
		
		OperationDispatcher.dispatch(new GetSignPicTask(this, context,
				userId, picId, cossGetSignPicCallBack));
	}
	
	/**
	 * 获取本地已保存的用户列表
	 * @param context Activity 上下文对象，一般为启动证书更新的页面
	 */
	public synchronized CossGetUserListResult cossGetUserList(Context context) {

		// Synchronous and outside the busy gate.
		ConfigUtils.putSetting(context, "CURRENT_APPID",appId);
		
		CossGetUserListResult cossGetUserListResult = new CossGetUserListResult();

		HashMap<String, String> userListMap;
		try {
			// A store failure returns its own code and message with no map set. Otherwise the map
			// from getUserList comes back with the success code.
			userListMap = CertStore.getInstance(context).getUserList(context, SignetCossApiCore.getInstance().getAppId());
		} catch (SignetException e) {
			cossGetUserListResult.setErrCode(e.getErrCode());
			cossGetUserListResult.setErrMsg(e.getErrMsg());
			return cossGetUserListResult;
		}
		cossGetUserListResult.setErrCode("0x00000000");
		cossGetUserListResult.setErrMsg("成功");
		cossGetUserListResult.setUserListMap(userListMap);
		return cossGetUserListResult;
	}
	
	public String getAppId() {
		return appId;
	}

	/**
	 * Every later call that writes CURRENT_APPID or reads CertStore uses this value, so it should
	 * be set before those operations.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getServURL() {
		return servURL;
	}

	public void setServURL(String servURL) {
		this.servURL = servURL;
	}

	/**
	 * 设置展示隐私声明状态
	 * @param context Activity 上下文对象，一般为启动证书更新的页面
	 * @param mode    隐私声明展示模式
	 */
	public void setShowPrivacyMode(Context context, int mode){
		// Stores the mode as its decimal string under privacy_mode, so 2 becomes "2". The
		// parameter shadows the static mode field, which is left unchanged.
		ConfigUtils.putSetting(context, "privacy_mode", String.valueOf(mode));
	}
}
