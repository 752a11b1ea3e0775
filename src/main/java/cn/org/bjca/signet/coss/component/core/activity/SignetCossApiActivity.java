/*
 * Runs one request of the signing SDK. onCreate reads the request code and parameters from the
 * intent extras and asks for the device permission; checkDeviceAndStart then checks the
 * environment and either starts a DeviceCheckTask or runs local-only codes directly. Later steps
 * are package-private dispatch methods that switch on reqCode. Each starts the next Runnable task
 * on a new workThread, launches a component by reflection, or shows a dialog, and each is given
 * the shared handler. A finished request writes ERR_CODE and ERR_MSG into the static
 * FingerResultHolder.resultMap, calls the static callback's onSignetResult and finishes the
 * activity.
 */
package cn.org.bjca.signet.coss.component.core.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.IdCardTypeInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.PageIdCardType;
import cn.org.bjca.signet.coss.component.core.bean.params.SignListInfo;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AddSignDataJobResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AuthenticationResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuInitResponse;
import cn.org.bjca.signet.coss.component.core.bridge.JsBridge;
import cn.org.bjca.signet.coss.component.core.callback.SignetBaseCallBack;
import cn.org.bjca.signet.coss.component.core.constants.RequestCodes;
import cn.org.bjca.signet.coss.component.core.enums.CertType;
import cn.org.bjca.signet.coss.component.core.event.listener.OnCancelListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnCertListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnFingerprintListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnOcrListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnPermissionListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnPinListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnQrListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnResultListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnSealListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnSignListener;
import cn.org.bjca.signet.coss.component.core.event.listener.OnStatusListener;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.keyboard.KeyboardConstants;
import cn.org.bjca.signet.coss.component.core.policy.PinRequiredCodes;
import cn.org.bjca.signet.coss.component.core.store.CertStore;
import cn.org.bjca.signet.coss.component.core.task.AddSignDataTask;
import cn.org.bjca.signet.coss.component.core.task.AddSignJobTask;
import cn.org.bjca.signet.coss.component.core.task.AuthTask;
import cn.org.bjca.signet.coss.component.core.task.BatchSignTask;
import cn.org.bjca.signet.coss.component.core.task.CertDownloadTask;
import cn.org.bjca.signet.coss.component.core.task.CertInfoTask;
import cn.org.bjca.signet.coss.component.core.task.CertListTask;
import cn.org.bjca.signet.coss.component.core.task.CertLoadTask;
import cn.org.bjca.signet.coss.component.core.task.CertPrepareTask;
import cn.org.bjca.signet.coss.component.core.task.CertQueryTask;
import cn.org.bjca.signet.coss.component.core.task.CertRequestTask;
import cn.org.bjca.signet.coss.component.core.task.CertSelectTask;
import cn.org.bjca.signet.coss.component.core.task.DeviceCheckTask;
import cn.org.bjca.signet.coss.component.core.task.ImageSignTask;
import cn.org.bjca.signet.coss.component.core.task.KeyTask;
import cn.org.bjca.signet.coss.component.core.task.OcrTask;
import cn.org.bjca.signet.coss.component.core.task.PinInputTask;
import cn.org.bjca.signet.coss.component.core.task.PinSignTask;
import cn.org.bjca.signet.coss.component.core.task.PinSignWithPinTask;
import cn.org.bjca.signet.coss.component.core.task.SealTask;
import cn.org.bjca.signet.coss.component.core.task.SignDocInitTask;
import cn.org.bjca.signet.coss.component.core.task.SignDocTask;
import cn.org.bjca.signet.coss.component.core.task.SignIdTask;
import cn.org.bjca.signet.coss.component.core.task.SignImageTask;
import cn.org.bjca.signet.coss.component.core.task.SignListTask;
import cn.org.bjca.signet.coss.component.core.task.SignTask;
import cn.org.bjca.signet.coss.component.core.task.SignTypeTask;
import cn.org.bjca.signet.coss.component.core.task.StartupTask;
import cn.org.bjca.signet.coss.component.core.task.VerifyPinTask;
import cn.org.bjca.signet.coss.component.core.task.WaitingTask;
import cn.org.bjca.signet.coss.component.core.utils.BeanJsonUtils;
import cn.org.bjca.signet.coss.component.core.utils.ConfigUtils;
import cn.org.bjca.signet.coss.component.core.utils.InputChecker;
import cn.org.bjca.signet.coss.component.core.utils.SignetDialogUtils;
import cn.org.bjca.signet.coss.component.core.utils.SignetUtils;
import cn.org.bjca.signet.coss.component.core.view.CossPageView;
import cn.org.bjca.signet.coss.protocol.CossChallengePinResponse;
import cn.org.bjca.signet.coss.protocol.CossSignInitResponse;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * TargetApi(M) covers the FingerprintManager and runtime-permission calls below, which the code
 * also guards with SDK_INT checks.
 */
@SuppressLint("JavascriptInterface")
@TargetApi(Build.VERSION_CODES.M)
public final class SignetCossApiActivity extends Activity
		implements OnResultListener, OnPinListener, OnCertListener, OnSignListener, OnSealListener, OnCancelListener,
		OnPermissionListener, OnFingerprintListener, OnOcrListener, OnQrListener, OnStatusListener {

	/**
	 * Static so helper classes can reach it. Every ending path in this class fills
	 * FingerResultHolder.resultMap first and then calls onSignetResult before finish().
	 */
	@SuppressLint("StaticFieldLeak")
	public static SignetBaseCallBack callback;
	/**
	 * Holds the most recently started task thread; each start method overwrites it without joining
	 * or stopping the previous one.
	 */
	public static Thread workThread;// 异步任务创建
	Bundle extras;// 获取传递参数
	String pin;// 接口传参的pin码
	private String signImageId;// 接口传参的图片id
	private int autoSignTime;// 接口传参的自动签章超时时间
	private SignListInfo signListInfo;// 接口传参的列表数据
	private ArrayList<String> batchList;// 接口传参的批量数据
	private JsBridge jsBridge;
	WebView webView;// webview加载本地页面
	private String certStatus;// 证书状态
	/**
	 * reqCode drives every switch in this class and is -1 until onCreate reads it. baseReqCode
	 * keeps the intent's value and is what tasks receive; dispatchSignCode copies it back into
	 * reqCode when it retries.
	 */
	int reqCode = -1;
	int baseReqCode = -1;
	private String jsInterfaceName = "coss";
	/**
	 * Read from the extras only in the 1064 branch of handleFingerprintResult; otherwise
	 * startLiveCheck passes 0.
	 */
	private int liveActionNumber = 0;
	String updateStatus = "NO_UPDATE_STATUS";
	String msspId;// 证书穿透id
	/**
	 * Set by showCertStatusDialog and read by the 4001 branch of dispatchSignCode, which chooses
	 * between restarting and sending message 2110.
	 */
	private int certStatusCode = -1;
	/**
	 * Set to true once a certificate status dialog has been shown; nothing in this class resets
	 * it.
	 */
	boolean statusDialogShown = false;

	/**
	 * Every task, dialog and reflective component here receives this handler, and errors from each
	 * step reach it through SignetUtils.sendException.
	 */
	Handler handler = new ActivityHandler(this);

	/**
	 * Builds the page view and wires the JavaScript bridge to it; showPage calls it only while
	 * webView is still null.
	 */
	private void initWebView() {
		Window window;
		WindowManager.LayoutParams attributes;
		window = getWindow();
		attributes = window.getAttributes();
		// This is an assignment, not an OR, so the window's flags become just FLAG_KEEP_SCREEN_ON;
		// alpha 1.0 keeps the window fully opaque.
		attributes.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		attributes.alpha = 1.0f;
		window.setAttributes(attributes);
		CossPageView cossPageView = new CossPageView(SignetCossApiActivity.this, reqCode);
		setContentView(cossPageView);
		// webView is taken from the page view's direct children; if none is a WebView, the field
		// keeps its previous value, and the next lines rely on it being set.
		findWebView(cossPageView);
		SignetUtils.setupWebView(webView, this);
		jsBridge = new JsBridge(SignetCossApiActivity.this, webView, callback, handler);
		// Registers this activity under the name "coss", so script in the page can call
		// cossrequest.
		webView.addJavascriptInterface(this, jsInterfaceName);
	}

	final void showPage() {
		if (webView == null) {
			initWebView();
		}
		// Posting PageLoadRunnable defers the page load to the UI thread's message queue instead
		// of running it inside this call.
		webView.post(new PageLoadRunnable(this));
	}

	/**
	 * Creates an instance of the named class by reflection and calls its startLiveCheckInvoke with
	 * liveActionNumber and a LiveCheckHandler. If the class or method is absent, the generic catch
	 * turns the error into a SignetException for handler. An exception thrown inside the invoked
	 * method arrives wrapped in InvocationTargetException, and only its message is kept.
	 */
	private void startLiveCheck() {
		Handler liveCheckHandler = new LiveCheckHandler(this);
		try {// 通过反射机制调用活体插件的方法
			Class<?> clazz = Class.forName("cn.org.bjca.livecheckplugin.LiveCheckApi");
			Object object = clazz.newInstance();
			Method method = clazz
					.getDeclaredMethod("startLiveCheckInvoke", Context.class, int.class, Handler.class);
			method.setAccessible(true);
			method.invoke(object, this, liveActionNumber, liveCheckHandler);
		} catch (InvocationTargetException e) {
			System.out.println("此处接收被调用方法内部未被捕获的异常");
			Throwable exception = e.getTargetException();//异常信息
			SignetException signetException = new SignetException(exception.getMessage());
			SignetUtils.sendException(signetException, handler);
		} catch (Exception e) {
			SignetException signetException = new SignetException(e.toString());
			SignetUtils.sendException(signetException, handler);
		}
	}

	final void startBatchSign() {
		workThread = new Thread(new BatchSignTask(this, handler, batchList));
		workThread.start();
	}

	final void startKeyTask() {
		workThread = new Thread(new KeyTask(this, handler));
		workThread.start();
	}

	/**
	 * PinSignWithPinTask reads the pin field, so startPinTask stores the entered PIN there before
	 * it calls this method for 1036.
	 */
	final void startPinSignWithPin() {
		workThread = new Thread(new PinSignWithPinTask(this, handler, pin));
		workThread.start();
	}

	private void startSignList() {
		workThread = new Thread(new SignListTask(this, signListInfo, handler));
		workThread.start();
	}

	private void startCertPrepare() {
		workThread = new Thread(new CertPrepareTask(this, handler));
		workThread.start();
	}

	/**
	 * Entry point for page script. The WebView calls it on its own background thread, not the UI
	 * thread. The plugin argument is ignored, and the action and JSON go to
	 * SignetUtils.handleJsRequest together with the bridge.
	 */
	@JavascriptInterface
	public void cossrequest(String plugin, String action, String jsonStr) {
		SignetUtils.handleJsRequest(jsBridge, action, jsonStr);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// For results carrying one of the permission request codes, the permission's current state
		// is read again with checkSelfPermission and handled like a runtime result; a denial is
		// sent to handler as an error.
		if (RequestCodes.permissionMap.keySet().contains(requestCode)) {
			try {
				handlePermissionResult(requestCode,
						ContextCompat.checkSelfPermission(this, RequestCodes.permissionMap.get(requestCode)));
			} catch (SignetException e) {
				SignetUtils.sendException(e, handler);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView call, and later steps call
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The certificate store is initialised before any lookup that the dispatch methods make.
		CertStore.getInstance(this).init();
		// Defaults are written only when missing; privacy_mode "0" is the value for which
		// checkPrivacyAndStart shows the agreement dialog.
		if (InputChecker.isEmpty(ConfigUtils.getValue(this, "CONFIG_FILE_VERSION"))) {
			ConfigUtils.putValue(this, "CONFIG_FILE_VERSION", "1.0.1");
		}
		if (InputChecker.isEmpty(ConfigUtils.getSetting(this, "privacy_mode"))) {
			ConfigUtils.putSetting(this, "privacy_mode", String.valueOf(0));
		}
		extras = getIntent().getExtras();// 调用绑定的Intent传值方法获取传递参数
		// getInt returns 0 when the extra is absent, so a missing code reaches the switches as 0
		// and matches no case.
		reqCode = extras.getInt("BUNDLE_KEY_REQ_CODE");
		baseReqCode = reqCode;
		pin = extras.getString("BUNDLE_KEY_PIN");
		signListInfo = (SignListInfo) extras.getSerializable("BUNDLE_SIGN_LIST_INFO");
		signImageId = extras.getString("BUNDLE_KEY_SIGNIMGID");
		autoSignTime = extras.getInt("BUNDLE_AUTO_SIGN_TIME");
		// Both holder maps are static and outlive earlier requests, so they are emptied before
		// this request records its code under REQ_CODE.
		FingerResultHolder.resultMap.clear(); FingerResultHolder.tempResults.clear();
		FingerResultHolder.resultMap.put("REQ_CODE", String.valueOf(reqCode));
		msspId = extras.getString("BUNDLE_KEY_MSSP_ID");
		batchList = extras.getStringArrayList("BUNDLE_BATCH_LIST_INFO");
		// Only a non-empty id replaces CURRENT_MSSP_ID in the config.
		if (!InputChecker.isEmpty(msspId)) {
			ConfigUtils.putValue(this, "CURRENT_MSSP_ID", msspId);
		}
		// The permission is looked up in RequestCodes.permissionMap under the same number used as
		// the request code. When it is missing, checkDeviceAndStart runs later from
		// handlePermissionResult after a grant; otherwise it runs now.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, RequestCodes.permissionMap
					.get(16777474)) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this,
						new String[]{RequestCodes.permissionMap.get(16777474)},
						16777474);
			} else {
				checkDeviceAndStart();
			}
		} else {
			checkDeviceAndStart();
		}
	}

	@Override
	protected void onDestroy() {
		// Resets the static apiUsing flag on SignetCossApiCore whenever the activity is destroyed,
		// however the request ended.
		SignetCossApiCore.apiUsing = false;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and sent to handler as message 2115 instead of closing the activity
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			SignetUtils.sendMessage(2115, null, handler);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		// Zero resource ids turn off the transition animation.
		overridePendingTransition(0, 0);
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		try {
			// An empty grantResults array, which is what an interrupted request returns, counts as
			// denied.
			handlePermissionResult(requestCode, grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
		}
	}

	final void startWaitingTask() {
		workThread = new Thread(new WaitingTask(this, handler));
		workThread.start();
	}

	/**
	 * Uses the same reflective pattern as startLiveCheck, but the Handler argument given to
	 * useOcrFuncInvoke is a CossPageHost that wraps this activity.
	 */
	private void startOcr() {
		try {// 获取ocr组件方法对象链接
			CossPageHost host = new CossPageHost(this);
			Class<?> clazz = Class.forName("cn.org.bjca.signet.component.ocr.activity.SignetOcrApi");
			Object object = clazz.newInstance();
			Method method = clazz.getDeclaredMethod("useOcrFuncInvoke", Context.class, Handler.class);
			method.setAccessible(true);
			method.invoke(object, this, host);
		} catch (InvocationTargetException e) {
			System.out.println("此处接收被调用方法内部未被捕获的异常");
			Throwable exception = e.getTargetException();//异常信息
			SignetException signetException = new SignetException(exception.getMessage());
			SignetUtils.sendException(signetException, handler);
		} catch (Exception e) {
			SignetException exception = new SignetException(e.toString());
			SignetUtils.sendException(exception, handler);
		}
	}

	/**
	 * Runs the codes that checkDeviceAndStart treats as local, so no DeviceCheckTask runs first;
	 * codes not listed here do nothing.
	 */
	private void handleFingerprintResult() {
		switch (reqCode) {
			case 1015: {
				startOcr();
			}
			break;
			case 1032: {
				try {
					// 1032 erases the stored _FINGER_IV and _FINGER_ENC_RESULT for this user and
					// app by saving empty strings, then reports success. If the store fails, the
					// error goes to handler and the activity stays open.
					CertStore.getInstance(this)
							.saveValue(msspId, SignetCossApiCore.getInstance().getAppId(),
									"_FINGER_IV", "");
					CertStore.getInstance(this)
							.saveValue(msspId, SignetCossApiCore.getInstance().getAppId(),
									"_FINGER_ENC_RESULT", "");
					FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
					FingerResultHolder.resultMap.put("ERR_MSG", "成功");
					callback.onSignetResult();
					finish();
				} catch (SignetException e) {
					SignetUtils.sendException(e, handler);
				}
			}
			break;
			case 1051: {
				// 1051 needs storage permission before startAddSign can run.
				checkStoragePermission();
			}
			break;
			case 1064: {
				// The action count must be read into the field before startLiveCheck, because that
				// method passes the field to the component.
				liveActionNumber = extras
						.getInt("BUNDLE_KEY_LIVEACTION_NUMBER");
				startLiveCheck();
			}
			break;
		}
	}

	/**
	 * 1012 goes to the OCR component; every other code shows the existing-user page.
	 */
	final void handleOcrOrOldUser() {
		if (reqCode == 1012) {
			startOcr();
		} else {
			showOldUserPage();
		}
	}

	/**
	 * The listed codes start SignTask with the original code. 1081 returns stored certificates
	 * without running a task. 4001 acts on the certificate status answer. Any other code does
	 * nothing.
	 */
	final void dispatchSignCode() {
		switch (reqCode) {
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1007:
			case 1008:
			case 1009:
			case 1010:
			case 1011:
			case 1012:
			case 1013:
			case 1020:
			case 1031:
			case 1036:
			case 1042:
			case 1050:
			case 1060:
			case 1061:
			case 1062:
			case 1063:
			case 1065:
			case 1066:
			case 1078:
			case 1079:
			case 1080:
			case 2201:
			case 2202:
			case 2203:
			case 3002:
			case 3004:
			case 3005:
			case 4002:
			case 4005: {
				workThread = new Thread(new SignTask(this, handler, baseReqCode));// 开启对应异步类
				workThread.start();
			}
			break;
			case 1081: {
				// cardType must name a CertType constant: Enum.valueOf throws for an unknown name
				// and throws NullPointerException when the extra is absent.
				String cardType = extras.getString("BUNDLE_KEY_CARD_TYPE");
				HashMap certs = new HashMap();
				if (CertType.valueOf(cardType) == CertType.ALL_CERT || CertType.valueOf(cardType) == CertType.ALL_OFFLINE_CERT) {
					// ALL_OFFLINE_CERT expands to the two offline signing types and ALL_CERT to
					// the four online sign and auth types. Each is read under "_" plus its enum
					// name; for example, RSA_SIGN_CERT comes from the key "_RSA_SIGN_CERT".
					CertType[] certTypes = CertType.valueOf(cardType) == CertType.ALL_OFFLINE_CERT
							? new CertType[]{CertType.RSA_OFFLINE_SIGN_CERT, CertType.SM2_OFFLINE_SIGN_CERT} : new CertType[]{CertType.RSA_SIGN_CERT,
							CertType.RSA_AUTH_CERT, CertType.SM2_SIGN_CERT, CertType.SM2_AUTH_CERT};
					for (int i = 0; i < certTypes.length; i++) {
						try {
							certs.put(certTypes[i], CertStore.getInstance(this)
									.getValue(msspId, SignetCossApiCore.getInstance().getAppId(),
											"_" + certTypes[i].toString()));
						} catch (Exception e) {
							// A failed lookup is only printed. That type is left out of the map,
							// and the result still reports success.
							e.printStackTrace();
						}
					}
				} else {
					try {
						certs.put(CertType.valueOf(cardType), CertStore.getInstance(this)
								.getValue(msspId, SignetCossApiCore.getInstance().getAppId(),
										"_" + cardType));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
				FingerResultHolder.resultMap.put("ERR_MSG", "成功");
				// USER_CERT holds a raw HashMap from CertType to the stored certificate string.
				FingerResultHolder.resultMap.put("USER_CERT", certs);
				callback.onSignetResult();
				finish();
			}
			break;
			case 4001: {
				// For 2029, reqCode is restored from baseReqCode and the whole device check runs
				// again; for 2030, message 2110 goes to handler. Any other certStatusCode leaves
				// the activity waiting as it is.
				if (certStatusCode == 2029) {
					reqCode = baseReqCode;
					checkDeviceAndStart();
				}
				if (certStatusCode == 2030) {
					SignetUtils.sendMessage(2110, null, handler);
				}
			}
			break;
		}
	}

	private void showOldUserPage() {
		// Builds a single ID type, code "SF" described as identity card, and serialises it to the
		// JSON that OldUserWebViewClient receives.
		IdCardTypeInfo[] idCardTypeInfos = new IdCardTypeInfo[1];
		IdCardTypeInfo idCardTypeInfo = new IdCardTypeInfo();
		idCardTypeInfo.setType("SF");
		idCardTypeInfo.setDescription("身份证");
		idCardTypeInfos[0] = idCardTypeInfo;
		PageIdCardType pageIdCardType = new PageIdCardType();
		pageIdCardType.setIdcardType(idCardTypeInfos);
		String jsonStr = BeanJsonUtils.toJson(pageIdCardType);
		// Repeats the initWebView setup when no WebView exists yet, so the page can load even if
		// showPage never ran.
		if (webView == null) {
			Window window;
			WindowManager.LayoutParams attributes;
			window = getWindow();
			attributes = window.getAttributes();
			attributes.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
			attributes.alpha = 1.0f;
			window.setAttributes(attributes);
			CossPageView cossPageView = new CossPageView(SignetCossApiActivity.this, reqCode);
			setContentView(cossPageView);
			findWebView(cossPageView);
			SignetUtils.setupWebView(webView, this);
			jsBridge = new JsBridge(SignetCossApiActivity.this, webView, callback, handler);
			webView.addJavascriptInterface(this, jsInterfaceName);
		}
		// The client is set before loadUrl so that it sees this load.
		webView.setWebViewClient(new OldUserWebViewClient(this, jsonStr));
		webView.loadUrl("file:///android_asset/CossPages/olduser.html");
	}

	final void startCertLoad() {
		workThread = new Thread(new CertLoadTask(this, handler));
		workThread.start();
	}

	/**
	 * Reports refusal of the privacy agreement with its own error code and message, then ends the
	 * request.
	 */
	final void onPrivacyRejected() {
		FingerResultHolder.resultMap.put("ERR_CODE", "0x14100002");
		FingerResultHolder.resultMap.put("ERR_MSG", "用户不接受隐私协议，功能无法正常执行");
		callback.onSignetResult();
		finish();
	}

	private void onNoLocalCert() {
		FingerResultHolder.resultMap.put("ERR_CODE", "0x14300001");
		FingerResultHolder.resultMap.put("ERR_MSG", "本地无证书");
		callback.onSignetResult();
		finish();
	}

	/**
	 * Unless the code is in RequestCodes.noPageCodes, a new page view replaces the content and the
	 * bridge is rebuilt, even if a WebView already existed.
	 */
	final void checkPrivacyAndStart() {
		if (!RequestCodes.noPageCodes.contains(reqCode)) {
			CossPageView cossPageView = new CossPageView(SignetCossApiActivity.this, reqCode);
			setContentView(cossPageView);
			findWebView(cossPageView);
			SignetUtils.setupWebView(webView, this);
			jsBridge = new JsBridge(SignetCossApiActivity.this, webView, callback, handler);
			webView.addJavascriptInterface(this, jsInterfaceName);
		}
		// With privacy_mode "0", the listed codes first show the agreement dialog, whose
		// AgreeListener and DeclineListener get this activity; all other cases go straight to
		// dispatchByCode.
		if (ConfigUtils.getSetting(this, "privacy_mode").equals("0")) {
		switch (reqCode){
			case 1003:
			case 1004:
			case 1005:
			case 1007:
			case 1011:
			case 1012:
			case 2201:
			case 2203:{
				SignetDialogUtils.showDialog(this, "用户协议告知",
						"感谢您使用协同签名服务。以下政策将帮助您了解协同签名收集、使用、保存、共享您的个人信息的情况，以及您所享有的相关权利。\n",
						"同意",
						new AgreeListener(this),"暂不",new DeclineListener(this));
			 }
			 break;
			default:{
				dispatchByCode();
			}
			break;
		}
		} else {
			dispatchByCode();
		}
	}

	final void dispatchByCode() {
		switch (reqCode) {
			case 1001:
			case 1002:
			case 1008:
			case 1009:
			case 1031:
			case 1033:
			case 1036:
			case 1042:
			case 1050:
			case 1060:
			case 1061:
			case 1062:
			case 1063:
			case 1065:
			case 1066:
			case 1078:
			case 1079:
			case 2034:
			case 3002:
			case 3004:
			case 3005:
			case 4002:
			case 4005: {
				try {
					// 传pin下载的证书不支持这些接口
					if (PinRequiredCodes.codes.contains(reqCode)
							&& CertStore.getInstance(this)
							.getValue(extras.getString("BUNDLE_KEY_MSSP_ID"), SignetCossApiCore.getInstance().getAppId(),
									"_REQ_CERT_TYPE").equals("ReqCertWithPin")) {
						FingerResultHolder.resultMap.put("ERR_CODE", "0x81400004");
						FingerResultHolder.resultMap.put("ERR_MSG", "证书为传pin下载，暂不支持该接口");
						callback.onSignetResult();
						finish();
						return;
					}
				} catch (SignetException e) {
					e.printStackTrace();
				}
				// The per-user status is stored in the config under the msspId itself. "WAITING",
				// in any case, defers to WaitingTask; any other value, including null, goes to
				// checkCertAndStart.
				certStatus = ConfigUtils.getValue(this, msspId);
				if ("WAITING".equalsIgnoreCase(certStatus)) {
					startWaitingTask();
				} else {
					checkCertAndStart();
				}
			}
			break;
			case 1003:
			case 1004: {
				checkPermissionAndQr();
			}
			break;
			case 1005:
			case 2201: {
				workThread = new Thread(new StartupTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 1007:
			case 2202: {
				workThread = new Thread(new AuthTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 1010:
			case 1013: {
				// 1010 and 1013 need a local certificate before SignTask can start; without one,
				// the request ends through onNoLocalCert.
				if (CertStore.getInstance(this)
						.hasCert(extras.getString("BUNDLE_KEY_MSSP_ID"), SignetCossApiCore.getInstance().getAppId())) {
					workThread = new Thread(new SignTask(this, handler, baseReqCode));
					workThread.start();
				} else {
					onNoLocalCert();
				}
			}
			break;
			case 1011: {
				startCertLoad();
			}
			break;
			case 1012: {
				workThread = new Thread(new CertLoadTask(this, handler));
				workThread.start();
			}
			break;
			case 1080: {
				// Same WAITING check as above; when no certificate is stored, 1080 also reports
				// USER_STATE_CODE alongside the error code.
				certStatus = ConfigUtils.getValue(this, msspId);
				if ("WAITING".equalsIgnoreCase(certStatus)) {
					startWaitingTask();
				} else {
					if (CertStore.getInstance(this).hasCert(msspId, SignetCossApiCore.getInstance().getAppId())) {
						workThread = new Thread(new SignTask(this, handler, baseReqCode));
						workThread.start();
					} else {
						FingerResultHolder.resultMap.put("ERR_CODE", "0x14300001");
						FingerResultHolder.resultMap.put("ERR_MSG", "本地无证书");
						FingerResultHolder.resultMap.put("USER_STATE_CODE", "0x14300001");
						callback.onSignetResult();
						finish();
					}
				}
			}
			break;
			case 1081: {
				// Same certificate collection as the 1081 branch of dispatchSignCode, reached here
				// directly unless the status is still WAITING.
				certStatus = ConfigUtils.getValue(this, msspId);
				if ("WAITING".equalsIgnoreCase(certStatus)) {
					startWaitingTask();
				} else {
					String cardType = extras.getString("BUNDLE_KEY_CARD_TYPE");
					HashMap certs = new HashMap();
					if (CertType.valueOf(cardType) == CertType.ALL_CERT || CertType.valueOf(cardType) == CertType.ALL_OFFLINE_CERT) {
						CertType[] certTypes = CertType.valueOf(cardType) == CertType.ALL_OFFLINE_CERT
								? new CertType[]{CertType.RSA_OFFLINE_SIGN_CERT, CertType.SM2_OFFLINE_SIGN_CERT} : new CertType[]{CertType.RSA_SIGN_CERT,
								CertType.RSA_AUTH_CERT, CertType.SM2_SIGN_CERT, CertType.SM2_AUTH_CERT};
						for (int i = 0; i < certTypes.length; i++) {
							try {
								certs.put(certTypes[i], CertStore.getInstance(this)
										.getValue(msspId, SignetCossApiCore.getInstance().getAppId(),
												"_" + certTypes[i].toString()));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						try {
							certs.put(CertType.valueOf(cardType), CertStore.getInstance(this)
									.getValue(msspId, SignetCossApiCore.getInstance().getAppId(),
											"_" + cardType));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
					FingerResultHolder.resultMap.put("ERR_MSG", "成功");
					FingerResultHolder.resultMap.put("USER_CERT", certs);
					callback.onSignetResult();
					finish();
				}
			}
			break;
			case 2203: {
				// 2203 puts the activation code and certificate PIN into resultMap before it shows
				// the existing-user page.
				String authCode = extras.getString("BUNDLE_KEY_ACTIVE_CODE");
				String certPin = extras.getString("BUNDLE_KEY_GEN_CERT_PIN");
				FingerResultHolder.resultMap.put("AUTH_CODE", authCode);
				FingerResultHolder.resultMap.put("USER_PIN", certPin);
				showOldUserPage();
			}
			break;
			case 4003:
			case 4004:
			case 4006: {
				workThread = new Thread(new CertRequestTask(this, handler));
				workThread.start();
			}
			break;
			case 1020: {
				workThread = new Thread(new CertQueryTask(this, handler, extras));
				workThread.start();
			}
			break;
		}
	}

	/**
	 * With a stored certificate, ConfigUtils.needsCertRequest chooses between CertRequestTask and
	 * SignTask; without one, the request ends through onNoLocalCert.
	 */
	final void checkCertAndStart() {
		if (CertStore.getInstance(this)
				.hasCert(extras.getString("BUNDLE_KEY_MSSP_ID"), SignetCossApiCore.getInstance().getAppId())) {
			if (ConfigUtils.needsCertRequest(this)) {
				workThread = new Thread(new CertRequestTask(this, handler));
				workThread.start();
			} else {
				workThread = new Thread(new SignTask(this, handler, baseReqCode));
				workThread.start();
			}
		} else {
			onNoLocalCert();
		}
	}

	/**
	 * Request code 256 sends a later camera grant back through handlePermissionResult to
	 * startQrScan; below Android M, no runtime request is made.
	 */
	private void checkPermissionAndQr() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
						256);
			} else {
				startQrScan();
			}
		} else {
			startQrScan();
		}
	}

	/**
	 * Same reflective pattern as startLiveCheck; a QrHandler is the Handler argument passed to
	 * useQrFuncInvoke.
	 */
	private void startQrScan() {
		try {// 获取qr组件方法对象链接
			QrHandler qrHandler = new QrHandler(this);
			Class<?> clazz = Class.forName("cn.org.bjca.signet.component.qr.activity.SignetQrApi");
			Object object = clazz.newInstance();
			Method method = clazz.getDeclaredMethod("useQrFuncInvoke", Context.class, Handler.class);
			method.setAccessible(true);
			method.invoke(object, this, qrHandler);
		} catch (InvocationTargetException e) {
			System.out.println("此处接收被调用方法内部未被捕获的异常");
			Throwable exception = e.getTargetException();//异常信息
			SignetException signetException = new SignetException(exception.getMessage());
			SignetUtils.sendException(signetException, handler);
		} catch (Exception e) {
			SignetException exception = new SignetException(e.toString());
			SignetUtils.sendException(exception, handler);
		}
	}

	/**
	 * Codes 1079 and 3003 skip everything and start the PIN task with the PIN from the extras. For
	 * other codes, the algorithm and sign type come from a stored JSON response, and a matching
	 * local certificate is required. The first matching app policy then chooses between the
	 * fingerprint dialog, a PIN already supplied, the PIN keyboard or a confirmation dialog.
	 */
	final void prepareSignPin() {
		String memo = "";
		if (reqCode != 1079 && reqCode != 3003) {
			String algoPolicy; // 算法策略
			String signType;
			// String.valueOf turns a missing USER_PIN into "null", which has length 4, so only a
			// six-character stored PIN takes this branch; codes other than 4001 use it directly,
			// without any dialog.
			if (String.valueOf(FingerResultHolder.resultMap.get("USER_PIN")).length() == 6) {
				if (reqCode != 4001) {
					startPinTask(String.valueOf(FingerResultHolder.resultMap.get("USER_PIN")));
					return;
				}
				AuthenticationResponse authenticationResponse = BeanJsonUtils
						.fromJson(FingerResultHolder.tempResults.get("TEMP_AUTHENTICATION_RESULT"),
								AuthenticationResponse.class);
				algoPolicy = authenticationResponse.getAlgoPolicy();
				signType = authenticationResponse.getSignType();
				memo = authenticationResponse.getMemo();
			} else {
				// 1036 and 1050 parse TEMP_ADD_SIGN_RESULT. 1042 parses TEMP_SIGNDOC_INIT_RESULT
				// with the sign type fixed to SIGN and no memo. 3004, 3005, 4005 and the fallback
				// parse TEMP_SIGNINIT_RESULT, and 4001 parses TEMP_AUTHENTICATION_RESULT.
				if (reqCode == 1036 || reqCode == 1050) {
					AddSignDataJobResponse addSignDataJobResponse = BeanJsonUtils
							.fromJson(FingerResultHolder.tempResults.get("TEMP_ADD_SIGN_RESULT"),
									AddSignDataJobResponse.class);
					algoPolicy = addSignDataJobResponse.getAlgoPolicy();
					signType = addSignDataJobResponse.getSignType();
					memo = addSignDataJobResponse.getMemo();
				} else if (reqCode == 1042) {
					UserSignDocuInitResponse userSignDocuInitResponse = BeanJsonUtils
							.fromJson(FingerResultHolder.tempResults.get("TEMP_SIGNDOC_INIT_RESULT"),
									UserSignDocuInitResponse.class);
					algoPolicy = userSignDocuInitResponse.getSignAlgo();
					signType = "SIGN";
				} else if (reqCode == 3004 || reqCode == 3005 || reqCode == 4005) {
					CossSignInitResponse cossSignInitResponse = BeanJsonUtils
							.fromJson(FingerResultHolder.tempResults.get("TEMP_SIGNINIT_RESULT"),
									CossSignInitResponse.class);
					algoPolicy = cossSignInitResponse.getAlgoPolicy();
					signType = cossSignInitResponse.getSignType();
					memo = cossSignInitResponse.getMemo();
				} else if (reqCode == 4001) {
					AuthenticationResponse authenticationResponse = BeanJsonUtils
							.fromJson(FingerResultHolder.tempResults.get("TEMP_AUTHENTICATION_RESULT"),
									AuthenticationResponse.class);
					algoPolicy = authenticationResponse.getAlgoPolicy();
					signType = authenticationResponse.getSignType();
					memo = authenticationResponse.getMemo();
				} else {
					CossChallengePinResponse cossChallengePinResponse = BeanJsonUtils
							.fromJson(FingerResultHolder.tempResults.get("TEMP_SIGNINIT_RESULT"),
									CossChallengePinResponse.class);
					algoPolicy = cossChallengePinResponse.getAlgoPolicy();
					signType = cossChallengePinResponse.getSignType();
					memo = cossChallengePinResponse.getMemo();
				}
			}
			try {
				// "RSA" is tested first, so a policy naming both algorithms maps to RSA. signType
				// "SIGN", in any case, picks the sign certificate, and any other value picks auth;
				// for example, "SM2" with "AUTH" reads "_SM2_AUTH_CERT". If neither name appears,
				// the key stays empty.
				String cert = "";
				if (algoPolicy.contains("RSA")) {
					if (signType.equalsIgnoreCase("SIGN")) {
						cert = "_RSA_SIGN_CERT";
					} else {
						cert = "_RSA_AUTH_CERT";
					}
				} else if (algoPolicy.contains("SM2")) {
					if (signType.equalsIgnoreCase("SIGN")) {
						cert = "_SM2_SIGN_CERT";
					} else {
						cert = "_SM2_AUTH_CERT";
					}
				}
				String certStr = CertStore.getInstance(this)
						.getValue(msspId, SignetCossApiCore.getInstance().getAppId(), cert);
				// An empty value ends this step with 0x12100000 sent to handler, before any dialog
				// is shown.
				if (InputChecker.isEmpty(certStr)) {
					throw new SignetException("0x12100000",
							"参数异常 :无匹配算法的证书");
				}
			} catch (SignetException e) {
				SignetUtils.sendException(e, handler);
				return;
			}
			// APP_POLICY is parsed from the config on each call. A policy counts only if its
			// generation type is COORDINATION, its algorithm is contained in algoPolicy and its
			// sign type is equal; the break stops at the first such policy. If none matches,
			// nothing is shown.
			for (CertPolicy certPolicy : BeanJsonUtils
					.fromJson(ConfigUtils.getValue(SignetCossApiActivity.this, "APP_POLICY"),
							AppPolicy.class).getCertPolicys()) {
				if (!certPolicy.getCertGenType().equalsIgnoreCase("COORDINATION")
						|| !algoPolicy.contains(certPolicy.getAlgoPolicy()) || !signType
						.equalsIgnoreCase(certPolicy.getSignType())) {
					continue;
				}
				if (certPolicy.getUsePINPolicy().equalsIgnoreCase("USE_PIN")) {
					String isEncrypt = "";
					// If this lookup fails, the error is sent to handler and execution continues
					// with the empty value, which leads down the PIN path below.
					try {
						isEncrypt = CertStore.getInstance(SignetCossApiActivity.this)
								.getValue(msspId, SignetCossApiCore.getInstance().getAppId(),
										"_FINGER_IV");
					} catch (SignetException e) {
						SignetUtils.sendException(e, handler);
					}
					if (!InputChecker.isEmpty(isEncrypt)) {
						// The fingerprint dialog is skipped only for 4001, 4002 and 4005 when a
						// pin was passed in; in that case the pin goes to handler as message 2119.
						if ((reqCode != 4001
								&& reqCode != 4002
								&& reqCode != 4005)
								|| TextUtils.isEmpty(pin)) {
							SignetDialogUtils.showFingerDialog(SignetCossApiActivity.this, handler, msspId);
						} else {
							SignetUtils.sendMessage(2119, pin, handler);
						}
					} else {
						boolean isRandom = false;
						// The keyboard is randomised unless the code is 1051 or 1052, or
						// KEYBOARD_RESET_SHOW equals KeyboardConstants.RESET_SHOW_VALUE.
						if ((reqCode != 1051 && reqCode != 1052)
								&& !ConfigUtils.getValue(this, "KEYBOARD_RESET_SHOW")
								.equalsIgnoreCase(KeyboardConstants.RESET_SHOW_VALUE)) {
							isRandom = true;
						}
						if (reqCode == 3003) {
							SignetUtils.sendMessage(2119,
									extras.getString("BUNDLE_KEY_PIN"), handler);
						} else if ((reqCode != 3004 && reqCode != 3005 && reqCode != 4005)
								|| TextUtils.isEmpty(extras.getString("BUNDLE_KEY_PIN"))) {
							if (reqCode == 1033) {
								SignetUtils.sendMessage(2119,
										extras.getString("BUNDLE_KEY_PIN"), handler);
							} else {
								try {
									if (CertStore.getInstance(this)
											.getValue(extras.getString("BUNDLE_KEY_MSSP_ID"),
													SignetCossApiCore.getInstance().getAppId(),
													"_REQ_CERT_TYPE").equals("ReqCertWithPin")
											&& (reqCode != 3005 && reqCode != 4005)) {
										SignetUtils.sendMessage(2119,
												extras.getString("BUNDLE_KEY_PIN"), handler);
									} else if (!TextUtils.isEmpty(pin)) {
										SignetUtils.sendMessage(2119, pin, handler);
									} else {
										SignetDialogUtils.showPinKeyboard(SignetCossApiActivity.this, isRandom,
												handler);
									}
								} catch (SignetException e) {
									SignetUtils.sendException(e, handler);
								}
							}
						} else {
							SignetUtils.sendMessage(2119,
									extras.getString("BUNDLE_KEY_PIN"), handler);
						}
					}
				} else {
					// A policy without USE_PIN only asks for confirmation and shows the response's
					// memo.
					SignetDialogUtils
							.showConfirmDialog(this, memo, handler, SignetDialogUtils.DialogType.TYPE_CONFIRM);
				}
				break;
			}
			return;
		}
		startPinTask(extras.getString("BUNDLE_KEY_PIN"));
	}

	/**
	 * Some codes start a follow-up task; the second group ends successfully at once; 1008 and 3002
	 * need a local certificate before the QR scanner opens.
	 */
	final void dispatchMainCode() {
		switch (reqCode) {
			case 1001:
			case 1002:
			case 1009:
			case 1078:
			case 1079:
			case 3001:
			case 3003:
			case 4002: {
				workThread = new Thread(new SignIdTask(this, handler,
						extras.getString("BUNDLE_KEY_SIGN_ID"), baseReqCode));
				workThread.start();
			}
			break;
			case 1003:
			case 1004:
			case 1005:
			case 1007:
			case 1011:
			case 1012:
			case 1020:
			case 1080:
			case 2201:
			case 2202:
			case 2203:
			case 2034: {
				FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
				FingerResultHolder.resultMap.put("ERR_MSG", "成功");
				callback.onSignetResult();
				finish();
			}
			break;
			case 1008:
			case 3002: {
				if (CertStore.getInstance(this)
						.hasCert(msspId, SignetCossApiCore.getInstance().getAppId())) {
					checkPermissionAndQr();
				} else {
					onNoLocalCert();
				}
			}
			break;
			case 1010:
			case 1013: {
				startCertDownload();
			}
			break;
			case 1060: {
				workThread = new Thread(new CertSelectTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 1061: {
				workThread = new Thread(new CertListTask(this, handler));
				workThread.start();
			}
			break;
			case 1062: {
				workThread = new Thread(new SignTypeTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 1063: {
				workThread = new Thread(new CertInfoTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 1065: {
				workThread = new Thread(new SealTask(this, handler));
				workThread.start();
			}
			break;
			case 1066: {
				workThread = new Thread(new OcrTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 3004:
			case 3005:
			case 4005: {
				workThread = new Thread(new PinInputTask(this, handler));
				workThread.start();
			}
			break;
			case 4003: {
				startSignList();
			}
			break;
			case 4004: {
				startSignImage();
			}
			break;
			case 4006: {
				startImageSign();
			}
			break;
			case 1031:
			case 1033: {
				// As in prepareSignPin, a six-character stored USER_PIN is used directly;
				// otherwise PinInputTask runs.
				if (String.valueOf(FingerResultHolder.resultMap.get("USER_PIN")).length() == 6) {
					startPinTask(String.valueOf(FingerResultHolder.resultMap.get("USER_PIN")));
				} else {
					workThread = new Thread(new PinInputTask(this, handler));
					workThread.start();
				}
			}
			break;
			case 1036: {
				workThread = new Thread(new AddSignJobTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 1042: {
				workThread = new Thread(new SignDocInitTask(this, handler, extras));
				workThread.start();
			}
			break;
			case 1050: {
				checkStoragePermission();
			}
			break;
		}
	}

	private void startImageSign() {
		workThread = new Thread(new ImageSignTask(this, autoSignTime, handler));
		workThread.start();
	}

	/**
	 * 1010 passes the stored _HANDWRITE_IMG value to useSealFuncInvoke with a SealHandler, and
	 * 1013 calls useSealPictureFuncInvoke with a SealPictureHandler. Both use the reflective
	 * pattern of startLiveCheck; other codes do nothing.
	 */
	final void startSealFlow() {
		switch (reqCode) {
			case 1010: {
				try {
					String str = CertStore.getInstance(this)
							.getValue(msspId, SignetCossApiCore.getInstance().getAppId(),
									"_HANDWRITE_IMG");
					SealHandler sealHandler = new SealHandler(this);
					// 获取组件方法对象链接
					Class<?> clazz = Class
							.forName("cn.org.bjca.signet.component.seal.activity.SignetSealApi");
					Object object = clazz.newInstance();
					Method method = clazz
							.getDeclaredMethod("useSealFuncInvoke", Context.class, String.class,
									Handler.class);
					method.setAccessible(true);
					method.invoke(object, this, str, sealHandler);
				} catch (InvocationTargetException e) {
					System.out.println("此处接收被调用方法内部未被捕获的异常");
					Throwable exception = e.getTargetException();//异常信息
					SignetException signetException = new SignetException(exception.getMessage());
					SignetUtils.sendException(signetException, handler);
					return;
				} catch (Exception e) {
					SignetException exception = new SignetException(e.toString());
					SignetUtils.sendException(exception, handler);
					return;
				}
			}
			break;
			case 1013: {
				try {
					SealPictureHandler sealHandler = new SealPictureHandler(this);
					Class<?> clazz = Class
							.forName("cn.org.bjca.signet.component.seal.activity.SignetSealApi");
					Object object = clazz.newInstance();
					Method method = clazz
							.getDeclaredMethod("useSealPictureFuncInvoke", Context.class,
									Handler.class);
					method.setAccessible(true);
					method.invoke(object, this, sealHandler);
				} catch (InvocationTargetException e) {
					System.out.println("此处接收被调用方法内部未被捕获的异常");
					Throwable exception = e.getTargetException();//异常信息
					SignetException signetException = new SignetException(exception.getMessage());
					SignetUtils.sendException(signetException, handler);
					return;
				} catch (Exception e) {
					SignetException exception = new SignetException(e.toString());
					SignetUtils.sendException(exception, handler);
					return;
				}
			}
			break;
		}
	}

	private void startCertDownload() {
		workThread = new Thread(new CertDownloadTask(this, handler));
		workThread.start();
	}

	private void startSignImage() {
		workThread = new Thread(new SignImageTask(this, handler, signImageId));
		workThread.start();
	}

	/**
	 * Checks that the offline certificate for the algorithm and sign type in the extras exists,
	 * then starts the next step through DelayedStartHandler 500 ms later. "AUTH", in any case,
	 * picks the auth certificate and anything else the sign one; for example, "RSA" with "SIGN"
	 * reads "_RSA_OFFLINE_SIGN_CERT".
	 */
	private void startAddSign() {
		String addAlgo = extras.getString("BUNDLE_KEY_ADD_SIGN_ALGO");
		String signType = extras.getString("BUNDLE_KEY_ADD_SIGN_TYPE");
		String cert = "";
		if (addAlgo.contains("RSA")) {
			if (signType.equalsIgnoreCase("AUTH")) {
				cert = "_RSA_OFFLINE_AUTH_CERT";
			} else {
				cert = "_RSA_OFFLINE_SIGN_CERT";
			}
		} else if (addAlgo.contains("SM2")) {
			if (signType.equalsIgnoreCase("AUTH")) {
				cert = "_SM2_OFFLINE_AUTH_CERT";
			} else {
				cert = "_SM2_OFFLINE_SIGN_CERT";
			}
		}
		try {
			String certStr = CertStore.getInstance(this)
					.getValue(msspId, SignetCossApiCore.getInstance().getAppId(), cert);
			if (InputChecker.isEmpty(certStr)) {
				// A missing certificate reaches handler as 0x14300001, and no delayed step is
				// scheduled.
				throw new SignetException("0x14300001", "本地无证书");
			}
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
			return;
		}
		Handler delayedStartHandler = new DelayedStartHandler(this);
		delayedStartHandler.sendEmptyMessageDelayed(0, 500);
	}

	/**
	 * Leaves resultMap as earlier steps filled it and only delivers the callback and closes.
	 */
	final void onSignSuccess() {
		callback.onSignetResult();
		finish();
	}

	final void onCertNotGenerated() {
		FingerResultHolder.resultMap.put("ERR_CODE", "0x81400003");
		FingerResultHolder.resultMap.put("ERR_MSG", "证书尚未生成,请等待证书导入");
		callback.onSignetResult();
		finish();
	}

	/**
	 * Only direct children are scanned, and a later WebView child overwrites an earlier one.
	 */
	private void findWebView(ViewGroup viewGroup) {
		if (viewGroup != null) {
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				View child = viewGroup.getChildAt(i);
				if (child instanceof WebView) {
					webView = (WebView) child;
				}
			}
		}
	}

	/**
	 * A failing RequestCodes.checkEnvironment ends the method here, with its error sent to
	 * handler.
	 */
	private void checkDeviceAndStart() {
		try {
			RequestCodes.checkEnvironment(this);
		} catch (SignetException e) {
			SignetUtils.sendException(e, handler);
			return;
		}
		// Codes 1031 to 1033 also need Android M or later, a FingerprintManager and at least one
		// enrolled fingerprint; each failure ends the request with its own error code.
		if (reqCode == 1031 || reqCode == 1032
				|| reqCode == 1033) {
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
				FingerResultHolder.resultMap.put("ERR_CODE", "0x14200004");
				FingerResultHolder.resultMap.put("ERR_MSG", "设备不支持指纹");
				callback.onSignetResult();
				finish();
				return;
			} else {
				FingerprintManager mFingerprintManager = (FingerprintManager) getSystemService(
						Context.FINGERPRINT_SERVICE);
				if (mFingerprintManager == null) {
					FingerResultHolder.resultMap.put("ERR_CODE", "0x14200004");
					FingerResultHolder.resultMap.put("ERR_MSG", "设备不支持指纹");
					callback.onSignetResult();
					finish();
					return;
				}
				if (!mFingerprintManager.hasEnrolledFingerprints()) {
					FingerResultHolder.resultMap.put("ERR_CODE", "0x14200007");
					FingerResultHolder.resultMap.put("ERR_MSG", "设备内无指纹");
					callback.onSignetResult();
					finish();
					return;
				}
			}
		}
		// Codes outside RequestCodes.localCodes start DeviceCheckTask with the original code,
		// while local codes go directly to handleFingerprintResult.
		if (!RequestCodes.localCodes.contains(reqCode)) {
			workThread = new Thread(new DeviceCheckTask(this, handler, baseReqCode));
			workThread.start();
		} else {
			handleFingerprintResult();
		}
	}

	/**
	 * When permission is already held, or below Android M, only 1050 and 1051 start anything. A
	 * request goes out with code 16777475, and handlePermissionResult sends its grant to the same
	 * two steps or, for any other code, to startLiveCheck.
	 */
	public void checkStoragePermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
					!= PackageManager.PERMISSION_GRANTED) {
				ActivityCompat
						.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
								16777475);
			} else {
				if (reqCode == 1050) {
					startCertPrepare();
				} else if (reqCode == 1051) {
					startAddSign();
				}
			}
		} else {
			if (reqCode == 1050) {
				startCertPrepare();
			} else if (reqCode == 1051) {
				startAddSign();
			}
		}
	}

	/**
	 * 1031, 1033 and the default case run PinSignTask; 1042 runs SignDocTask, 1051 AddSignDataTask
	 * and 1050 VerifyPinTask, while 1036 goes through the pin field.
	 */
	final void startPinTask(String pin) {
		if (reqCode == 1031
				|| reqCode == 1033) {
			workThread = new Thread(new PinSignTask(this, pin, handler, baseReqCode));
			workThread.start();
		} else if (reqCode == 1042) {
			workThread = new Thread(new SignDocTask(this, pin, handler));
			workThread.start();
		} else if (reqCode == 1051) {
			workThread = new Thread(new AddSignDataTask(this, handler, extras, pin));
			workThread.start();
		} else if (reqCode == 1036) {
			// Must be stored before startPinSignWithPin, which reads the field rather than taking
			// a parameter.
			this.pin = pin;
			startPinSignWithPin();
		} else if (reqCode == 1050) {
			startVerifyPin(pin);
		} else {
			if (reqCode == 1078
					|| reqCode == 1079
					||
					reqCode == 3005
					|| reqCode == 4005) {
				// These codes also keep the PIN in resultMap under USER_PIN before PinSignTask
				// starts.
				FingerResultHolder.resultMap.put("USER_PIN", pin);
			}
			workThread = new Thread(new PinSignTask(SignetCossApiActivity.this, pin, handler, baseReqCode));
			workThread.start();
		}
	}

	final void startVerifyPin(String pin) {
		workThread = new Thread(new VerifyPinTask(this, pin, handler));
		workThread.start();
	}

	/**
	 * 256 continues with startQrScan, 16777474 with checkDeviceAndStart, and 16777475 with cert
	 * prepare, add-sign or live check. A denial is thrown as a SignetException, which both callers
	 * send to handler. Unlisted request codes are ignored.
	 */
	private void handlePermissionResult(int requestCode, int grantResult)
			throws SignetException {
		if (requestCode == 256) {
			if (grantResult == PackageManager.PERMISSION_GRANTED) {
				startQrScan();
			} else {
				throw new SignetException("0x14200008", "摄像头权限未开启");
			}
		} else if (requestCode == 16777474) {
			if (grantResult == PackageManager.PERMISSION_GRANTED) {
				checkDeviceAndStart();
			} else {
				throw new SignetException("0x14200009", "设备信息权限未开启");
			}
		} else if (requestCode == 16777475) {
			if (grantResult == PackageManager.PERMISSION_GRANTED) {
				if (reqCode == 1050) {
					startCertPrepare();
				} else if (reqCode == 1051) {
					startAddSign();
				} else {
					startLiveCheck();
				}
			} else {
				throw new SignetException("0x14200008", "存储权限未开启");
			}
		}
	}

	/**
	 * Records the code for dispatchSignCode and marks the dialog as shown. 2029 (message: expired,
	 * confirm updates and continues, cancel stops) stores OLD_CERT_STATUS as
	 * EXPERIED_LESS_THAN_ONE_MONTH. 2030 (message: expiring soon, confirm continues and updates,
	 * cancel continues without updating) stores TEMPORARY. Any other code shows an empty message,
	 * and both listeners receive the code.
	 */
	final void showCertStatusDialog(int code) {
		statusDialogShown = true;
		certStatusCode = code;
		String message = "";
		if (code == 2029) {
			message = "证书已经过期，确认将更新证书并执行后续操作，取消将停止操作";
			ConfigUtils.putValue(this, "OLD_CERT_STATUS",
					"EXPERIED_LESS_THAN_ONE_MONTH");
		}
		if (code == 2030) {
			message = "证书即将到期，确认将继续执行操作并更新证书，取消将继续执行操作但不更新证书";
			ConfigUtils.putValue(this, "OLD_CERT_STATUS", "TEMPORARY");
		}
		SignetDialogUtils
				.showStatusDialog(SignetCossApiActivity.this, message, handler, new CertConfirmListener(SignetCossApiActivity.this, code),
						new CertCancelListener(SignetCossApiActivity.this, code));
	}

}
