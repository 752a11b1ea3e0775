/*
 * Stand-in for BJCA's COSS server (not available): a small in-memory HTTP server on 127.0.0.1 that
 * answers the SDK's protocol beans as JSON (POST /<endpoint>), runs a small CA (one RSA and one SM2
 * key made at start) issuing X.509 certificates from the users' PKCS#10, and verifies every client
 * signature against the user's certificate before marking a sign job signed. addUser / addSignJob /
 * isSigned / getSignature play the app's own business server for tests and the example.
 */
package cn.org.bjca.signet.coss.stub;

import cn.org.bjca.signet.coss.params.CossQRContent;
import cn.org.bjca.signet.coss.params.SignData;
import cn.org.bjca.signet.coss.component.core.bean.params.AppPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.CertPolicy;
import cn.org.bjca.signet.coss.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.coss.component.core.bean.params.EnterPriseImage;
import cn.org.bjca.signet.coss.component.core.bean.params.EnterpriseSeal;
import cn.org.bjca.signet.coss.component.core.bean.params.SignDataInfos;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AddSignDataJobRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AddSignDataJobResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AuthenticationRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AuthenticationResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.AutoSignTimeRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.EnterPriseSealImageRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.EnterPriseSealResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetAppConfigRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetAppConfigResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetDeviceResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.GetSignImageRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.LocationResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.MsspResponseBase;
import cn.org.bjca.signet.coss.component.core.bean.protocols.RegWithUserAccountResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.ReqOffliceCertRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.RequestBase;
import cn.org.bjca.signet.coss.component.core.bean.protocols.SelfRegRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.SelfRegResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UpdateUserSealRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UpdateUserSealResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserAutoLoginResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserReqCertRequest2;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserReqCertResponse2;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuFinishRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuInitRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignDocuInitResponse;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignInitDataFinishRequest;
import cn.org.bjca.signet.coss.component.core.bean.protocols.UserSignInitDataFinishResponse;
import cn.org.bjca.signet.coss.protocol.CossAskForCertRequest;
import cn.org.bjca.signet.coss.protocol.CossAutoLoginRequest;
import cn.org.bjca.signet.coss.protocol.CossChallengePinResponse;
import cn.org.bjca.signet.coss.protocol.CossGetSignDataListResponse;
import cn.org.bjca.signet.coss.protocol.CossGetSignPicResponseReturn;
import cn.org.bjca.signet.coss.protocol.CossRegWithUserInfoRequest;
import cn.org.bjca.signet.coss.protocol.CossRegwithAuthCodeRequest;
import cn.org.bjca.signet.coss.protocol.CossSignFinishRequest;
import cn.org.bjca.signet.coss.protocol.CossSignInitRequest;
import cn.org.bjca.signet.coss.protocol.CossSignInitResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.pkcs.PKCS10CertificationRequest;

import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CossServerStub {

	private static final Gson GSON = new Gson();
	private static final long DAY = 24L * 3600 * 1000;
	private static final String[] CERT_TYPES = {"RSA_SIGN_CERT", "RSA_AUTH_CERT", "SM2_SIGN_CERT", "SM2_AUTH_CERT"};

	private final Provider bc = new BouncyCastleProvider();
	private final String appId;
	private final Map<String, User> users = new HashMap<>(); // business userId → user
	private final Map<String, User> tokens = new HashMap<>(); // accessToken → user
	private final Map<String, Job> jobs = new LinkedHashMap<>(); // signJobId → job, oldest first
	private final Map<String, String> selfRegCodes = new HashMap<>(); // anonymous userId → auth code for selfReg
	private HttpServer server;
	private KeyPair rsaCaKey;
	private KeyPair sm2CaKey;
	private X509Certificate rsaCaCert;
	private X509Certificate sm2CaCert;
	private long serial = 1;
	public volatile String appConfig; // AppPolicy JSON a test sets for the app; null = RSA/SM2 × SIGN/AUTH, COORDINATION

	static class User {
		String userId, msspId, name, idCardType, idCard, mobile, signImage;
		int certDays;
		Map<String, X509Certificate> certs = new LinkedHashMap<>();
		Map<String, String> signImages = new HashMap<>(); // signImgId → Base64 picture; signImage = the current one
		String signImageId;
		int autoSignTime;
	}

	static class Job {
		String id, userId, algoPolicy, signType, dataType, memo, signature;
		byte[] data;
		boolean authentication; // a certificate-renewal authentication job, not a business job
		long created = System.currentTimeMillis();
	}

	static class Refusal extends Exception {
		final String code;

		Refusal(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	public CossServerStub(String appId) {
		this.appId = appId;
	}

	public void start(int port) throws Exception {
		KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", bc);
		rsa.initialize(2048);
		rsaCaKey = rsa.generateKeyPair();
		KeyPairGenerator sm2 = KeyPairGenerator.getInstance("EC", bc);
		sm2.initialize(new ECGenParameterSpec("sm2p256v1"));
		sm2CaKey = sm2.generateKeyPair();
		rsaCaCert = issue(rsaCaKey, "COSS Stub RSA CA", SubjectPublicKeyInfo.getInstance(rsaCaKey.getPublic().getEncoded()),
				"COSS Stub RSA CA", new Date(System.currentTimeMillis() - DAY), new Date(System.currentTimeMillis() + 3650 * DAY));
		sm2CaCert = issue(sm2CaKey, "COSS Stub SM2 CA", SubjectPublicKeyInfo.getInstance(sm2CaKey.getPublic().getEncoded()),
				"COSS Stub SM2 CA", new Date(System.currentTimeMillis() - DAY), new Date(System.currentTimeMillis() + 3650 * DAY));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public X509Certificate getRsaCaCert() {
		return rsaCaCert;
	}

	public X509Certificate getSm2CaCert() {
		return sm2CaCert;
	}

	/* ---------- business side (the app's own server; tests call these directly) ---------- */

	public synchronized void addUser(String userId, String name, String idCardType, String idCard, String mobile, int certDays) {
		User user = new User();
		user.userId = userId;
		user.msspId = "MSSP" + UUID.randomUUID().toString().replace("-", "");
		user.name = name;
		user.idCardType = idCardType;
		user.idCard = idCard;
		user.mobile = mobile;
		user.certDays = certDays;
		users.put(userId, user);
	}

	public synchronized String addSignJob(String userId, byte[] data, String algoPolicy, String signType, String dataType, String memo) {
		if (!users.containsKey(userId)) {
			throw new IllegalArgumentException("unknown user " + userId);
		}
		Job job = new Job();
		job.id = UUID.randomUUID().toString().replace("-", "");
		job.userId = userId;
		job.data = data;
		job.algoPolicy = algoPolicy;
		job.signType = signType;
		job.dataType = dataType;
		job.memo = memo;
		jobs.put(job.id, job);
		return job.id;
	}

	/** The business side changes how long the user's next certificates are valid. */
	public synchronized void setCertDays(String userId, int certDays) {
		users.get(userId).certDays = certDays;
	}

	/** The QR code the business side shows to let the user register (o = reg) or sign a job (o = sign). */
	public String qrText(String o, String id) {
		CossQRContent content = new CossQRContent();
		content.setO(o);
		content.setId(id);
		content.setsUrl("http://127.0.0.1:" + getPort());
		return GSON.toJson(content);
	}

	public synchronized boolean isSigned(String jobId) {
		return jobs.containsKey(jobId) && jobs.get(jobId).signature != null;
	}

	public synchronized String getSignature(String jobId) {
		return jobs.containsKey(jobId) ? jobs.get(jobId).signature : null;
	}

	/** The id under which the user's current seal picture was uploaded; null before any upload. */
	public synchronized String getSignImageId(String userId) {
		return users.get(userId).signImageId;
	}

	/** The user's auto-sign time in seconds, as the SDK last set it. */
	public synchronized int getAutoSignTime(String userId) {
		return users.get(userId).autoSignTime;
	}

	/** The business side lets an anonymous user (no identity data) register itself with selfReg; returns the auth code. */
	public synchronized String selfRegAuthCode(String userId) {
		String authCode = UUID.randomUUID().toString().substring(0, 8);
		selfRegCodes.put(userId, authCode);
		return authCode;
	}

	/* ---------- HTTP side ---------- */

	private void handle(HttpExchange exchange) {
		Object response;
		try {
			JsonObject request = JsonParser.parseString(
					new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
			response = dispatch(exchange.getRequestURI().getPath().substring(1), request);
		} catch (Refusal e) {
			response = error(e.code, e.getMessage());
		} catch (Exception e) {
			response = error("0x13100000", "请求处理失败:" + e.getMessage());
		}
		JsonObject json = GSON.toJsonTree(response).getAsJsonObject();
		if (!json.has("errCode")) { // CossSignInitResponse / CossChallengePinResponse carry no errCode field
			json.addProperty("errCode", "0");
			json.addProperty("errMsg", "");
		}
		byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
		try (OutputStream out = exchange.getResponseBody()) {
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			out.write(bytes);
		} catch (Exception ignored) {
			// the client went away
		}
	}

	private synchronized Object dispatch(String endpoint, JsonObject request) throws Exception {
		switch (endpoint) {
			case "getAppConfig": {
				checkApp(GSON.fromJson(request, GetAppConfigRequest.class).getAppId());
				GetAppConfigResponse response = new GetAppConfigResponse();
				response.setAppConfig(appConfig != null ? appConfig : appPolicy());
				return response;
			}
			case "regWithAuthCode": {
				CossRegwithAuthCodeRequest bean = GSON.fromJson(request, CossRegwithAuthCodeRequest.class);
				checkApp(bean.getAppId());
				User user = users.get(bean.getAuthCode());
				if (user == null) {
					throw new Refusal("0x13100002", "用户不存在");
				}
				return registered(user);
			}
			case "regWithUserInfo": {
				CossRegWithUserInfoRequest bean = GSON.fromJson(request, CossRegWithUserInfoRequest.class);
				checkApp(bean.getAppId());
				if (bean.getAuthCode() != null && !bean.getAuthCode().isEmpty() && !users.containsKey(bean.getAuthCode())) {
					throw new Refusal("0x13100002", "用户不存在");
				}
				for (User user : users.values()) {
					if ((bean.getAuthCode() == null || bean.getAuthCode().isEmpty() || bean.getAuthCode().equals(user.userId))
							&& user.name.equals(bean.getUserName()) && user.idCard.equals(bean.getIdNumber())) {
						return registered(user);
					}
				}
				throw new Refusal("0x13100003", "身份信息不匹配");
			}
			case "reqCert":
				return reqCert(authorized(request), GSON.fromJson(request, UserReqCertRequest2.class).getP10Map());
			case "askForCert": {
				CossAskForCertRequest bean = GSON.fromJson(request, CossAskForCertRequest.class);
				checkApp(bean.getAppId());
				User user = byMsspId(bean.getUserId());
				if (user.certs.isEmpty()) {
					throw new Refusal("0x13100009", "证书尚未签发");
				}
				return certs(user, user.certs);
			}
			case "autoLogin": {
				CossAutoLoginRequest bean = GSON.fromJson(request, CossAutoLoginRequest.class);
				checkApp(bean.getAppId());
				User user = byMsspId(bean.getMsspId());
				UserAutoLoginResponse response = new UserAutoLoginResponse();
				response.setAccessToken(newToken(user));
				response.setUserName(user.name);
				response.setSignImage(user.signImage);
				return response;
			}
			case "signInit": {
				Job job = pendingJob(authorized(request), GSON.fromJson(request, CossSignInitRequest.class).getSignJobId());
				CossSignInitResponse response = new CossSignInitResponse();
				response.setData(Base64.getEncoder().encodeToString(job.data));
				response.setAlgoPolicy(job.algoPolicy);
				response.setSignType(job.signType);
				response.setDataType(job.dataType);
				response.setMemo(job.memo);
				response.setSenderName("COSS服务");
				return response;
			}
			case "challenge": {
				User user = authorized(request);
				for (Job job : jobs.values()) {
					if (job.userId.equals(user.userId) && job.signature == null && !job.authentication) {
						CossChallengePinResponse response = new CossChallengePinResponse();
						response.setChalPinId(job.id);
						response.setData(Base64.getEncoder().encodeToString(job.data));
						response.setAlgoPolicy(job.algoPolicy);
						response.setSignType(job.signType);
						response.setDataType(job.dataType);
						response.setMemo(job.memo);
						response.setSenderName("COSS服务");
						return response;
					}
				}
				throw new Refusal("0x1310000A", "没有待签名任务");
			}
			case "authentication": { // before renewing certificates the user signs a random job with the old key
				AuthenticationRequest bean = GSON.fromJson(request, AuthenticationRequest.class);
				checkApp(bean.getAppId());
				User user = byMsspId(bean.getMsspId());
				byte[] data = new byte[32];
				new java.security.SecureRandom().nextBytes(data);
				Job job = jobs.get(addSignJob(user.userId, data, "SHA256withRSA", "AUTH", "DATA", "证书更新身份认证"));
				job.authentication = true;
				AuthenticationResponse response = new AuthenticationResponse();
				response.setSignJobId(job.id);
				response.setWaitSignJobHash(Base64.getEncoder().encodeToString(data));
				response.setAlgoPolicy(job.algoPolicy);
				response.setSignType(job.signType);
				response.setDataType(job.dataType);
				response.setMemo(job.memo);
				return response;
			}
			case "signFinish": {
				User user = authorized(request);
				CossSignFinishRequest bean = GSON.fromJson(request, CossSignFinishRequest.class);
				Job job = pendingJob(user, bean.getSignJobId());
				verify(user, job, bean.getClientSignature());
				job.signature = bean.getClientSignature();
				return new MsspResponseBase();
			}
			case "signList": { // extMap: pageNum, pageSize, signListType, beginDate / endDate (yyyy-MM-dd, by creation day)
				User user = authorized(request);
				Map<String, String> filter = GSON.fromJson(request, RequestBase.class).getExtMap();
				int pageNum = Integer.parseInt(filter.get("pageNum"));
				int pageSize = Integer.parseInt(filter.get("pageSize"));
				String type = filter.get("signListType");
				List<SignData> found = new ArrayList<>();
				for (Job job : jobs.values()) { // the stand-in's jobs never expire: EXPIRE lists none
					String status = job.signature == null ? "UNSIGN" : "FINISH";
					String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(job.created));
					if (job.userId.equals(user.userId) && !job.authentication
							&& (type.equals("ALL") || type.equals(status))
							&& (filter.get("beginDate") == null || day.compareTo(filter.get("beginDate")) >= 0)
							&& (filter.get("endDate") == null || day.compareTo(filter.get("endDate")) <= 0)) {
						SignData signData = new SignData();
						signData.setSignJobId(job.id);
						signData.setData(Base64.getEncoder().encodeToString(job.data));
						signData.setDataType(job.dataType);
						signData.setAlgoPolicy(job.algoPolicy);
						signData.setSignType(job.signType);
						signData.setMemo(job.memo);
						signData.setStatus(status);
						found.add(signData);
					}
				}
				int from = Math.min((pageNum - 1) * pageSize, found.size());
				CossGetSignDataListResponse response = new CossGetSignDataListResponse();
				response.setSignList(new ArrayList<>(found.subList(from, Math.min(from + pageSize, found.size()))));
				response.setTotalNum(found.size());
				response.setTotalPage((found.size() + pageSize - 1) / pageSize);
				response.setCurrentNum(response.getSignList().size());
				response.setPageNum(pageNum);
				response.setPageSize(pageSize);
				return response;
			}
			case "uploadSeal": {
				User user = authorized(request);
				user.signImage = GSON.fromJson(request, UpdateUserSealRequest.class).getImage();
				user.signImageId = UUID.randomUUID().toString().replace("-", "");
				user.signImages.put(user.signImageId, user.signImage);
				UpdateUserSealResponse response = new UpdateUserSealResponse();
				response.setExtMap(Collections.singletonMap("signImgId", user.signImageId));
				return response;
			}
			case "getSignImage": {
				String image = authorized(request).signImages.get(GSON.fromJson(request, GetSignImageRequest.class).getSignImgId());
				if (image == null) {
					throw new Refusal("0x13100071", "签章图片不存在");
				}
				CossGetSignPicResponseReturn response = new CossGetSignPicResponseReturn();
				response.setSignPic(image);
				return response;
			}
			case "autoSignTime": {
				authorized(request).autoSignTime = Integer.parseInt(GSON.fromJson(request, AutoSignTimeRequest.class).getTimeRegion());
				return new MsspResponseBase();
			}
			case "selfReg": { // an anonymous user is made (named by its user id) on its first selfReg, then registers by regWithAuthCode
				SelfRegRequest bean = GSON.fromJson(request, SelfRegRequest.class);
				checkApp(bean.getAppId());
				String userId = bean.getUserInfo().getUserId();
				if (selfRegCodes.get(userId) == null || !selfRegCodes.get(userId).equals(bean.getUserInfo().getAuthCode())) {
					throw new Refusal("0x1310000B", "授权码无效");
				}
				if (!users.containsKey(userId)) {
					addUser(userId, userId, null, null, null, 365);
				}
				SelfRegResponse response = new SelfRegResponse();
				response.setAuthCode(userId);
				response.setMsspID(users.get(userId).msspId);
				return response;
			}
			/* data jobs, documents, offline certificates, enterprise seals, devices */
			case "addSignJob": { // the user's own data list: one sign job per item, signed together by signDataFinish
				User user = authorized(request);
				AddSignDataJobRequest bean = GSON.fromJson(request, AddSignDataJobRequest.class);
				for (SignDataInfos info : bean.getSignDataInfos()) {
					info.setSignDataJobID(addSignJob(user.userId, Base64.getMimeDecoder().decode(info.getData()), bean.getAlgoPolicy(),
							bean.getSignType(), bean.getDataType(), bean.getMemo()));
				}
				AddSignDataJobResponse response = new AddSignDataJobResponse();
				response.setSignDataGroupId(UUID.randomUUID().toString().replace("-", ""));
				response.setAlgoPolicy(bean.getAlgoPolicy());
				response.setSignType(bean.getSignType());
				response.setDataType(bean.getDataType());
				response.setMemo(bean.getMemo());
				response.setSignDataInfos(bean.getSignDataInfos());
				return response;
			}
			case "signDataFinish": { // all items verify, then all are marked signed
				User user = authorized(request);
				UserSignInitDataFinishRequest bean = GSON.fromJson(request, UserSignInitDataFinishRequest.class);
				for (SignDataInfos info : bean.getSignDataInfos()) {
					verify(user, pendingJob(user, info.getSignDataJobID()), info.getSignature());
				}
				for (SignDataInfos info : bean.getSignDataInfos()) {
					jobs.get(info.getSignDataJobID()).signature = info.getSignature();
				}
				UserSignInitDataFinishResponse response = new UserSignInitDataFinishResponse();
				response.setSignDataGroupId(bean.getSignDataGroupId());
				response.setSignDataInfos(bean.getSignDataInfos());
				return response;
			}
			case "signDocInit": { // the signer's image is kept with the document
				UserSignDocuInitRequest bean = GSON.fromJson(request, UserSignDocuInitRequest.class);
				Docu docu = pendingDocu(authorized(request), bean.getId());
				docu.image = bean.getImage();
				UserSignDocuInitResponse response = new UserSignDocuInitResponse();
				response.setHash(Base64.getEncoder().encodeToString(docu.data));
				response.setSignAlgo(docu.algoPolicy);
				return response;
			}
			case "signDocFinish": {
				User user = authorized(request);
				UserSignDocuFinishRequest bean = GSON.fromJson(request, UserSignDocuFinishRequest.class);
				Docu docu = pendingDocu(user, bean.getTaskID());
				String signature = Base64.getEncoder().encodeToString(bean.getSignData());
				verify(user, docu, signature);
				docu.signature = signature;
				return new MsspResponseBase();
			}
			case "docuInfo": { // status 1 = 签约中, 2 = 完成 (then with its evidence location)
				User user = authorized(request);
				Docu docu = docus.get(GSON.fromJson(request, UserSignDocuInitRequest.class).getId());
				if (docu == null || !docu.userId.equals(user.userId)) {
					throw new Refusal("0x13100091", "文档不存在");
				}
				String base = "http://127.0.0.1:" + getPort();
				LocationResponse response = new LocationResponse();
				response.setId(docu.id);
				response.setSignAlgo(docu.algoPolicy);
				response.setDocuStatus(docu.signature == null ? "1" : "2");
				response.setViewURL(base + "/docu/" + docu.id + ".pdf");
				response.setLocation(docu.signature == null ? null : base + "/evidence/" + docu.id);
				response.setImage(docu.image);
				return response;
			}
			case "reqOfflineCert": { // issued from the PKCS#10 like reqCert once the request job is signed; the coordinated certs stay
				User user = authorized(request);
				ReqOffliceCertRequest bean = GSON.fromJson(request, ReqOffliceCertRequest.class);
				Job job = bean.getSignDataJobID() == null ? null : jobs.get(bean.getSignDataJobID());
				if (job == null || !job.userId.equals(user.userId) || job.signature == null) {
					throw new Refusal("0x13100092", "离线证书申请任务未签署");
				}
				Map<String, X509Certificate> certs = user.certs;
				user.certs = new LinkedHashMap<>(certs);
				try {
					return reqCert(user, bean.getP10Map());
				} finally {
					user.certs = certs;
				}
			}
			case "enterpriseSeal": {
				User user = authorized(request);
				List<EnterpriseSeal> list = new ArrayList<>();
				for (EnterPriseImage image : seals.getOrDefault(user.userId, new LinkedHashMap<>()).values()) {
					EnterpriseSeal seal = new EnterpriseSeal();
					seal.setImageID(image.getImageID());
					seal.setName(image.getName());
					list.add(seal);
				}
				EnterPriseSealResponse response = new EnterPriseSealResponse();
				response.setName(enterprises.get(user.userId));
				response.setEnterpriseSeal(list);
				return response;
			}
			case "enterpriseSealImage": {
				EnterPriseImage seal = seals.getOrDefault(authorized(request).userId, new LinkedHashMap<>())
						.get(GSON.fromJson(request, EnterPriseSealImageRequest.class).getImageID());
				if (seal == null) {
					throw new Refusal("0x13100093", "印章不存在");
				}
				return seal;
			}
			case "getDevice": {
				GetDeviceResponse response = new GetDeviceResponse();
				response.setDevices(new ArrayList<>(devices.getOrDefault(authorized(request).msspId, new ArrayList<>())));
				return response;
			}
			case "deleteDevice": { // extMap deviceId
				User user = authorized(request);
				Map<String, String> extMap = GSON.fromJson(request, RequestBase.class).getExtMap();
				String deviceId = extMap == null ? null : extMap.get("deviceId");
				if (!devices.getOrDefault(user.msspId, new ArrayList<>()).removeIf(device -> device.getId().equals(deviceId))) {
					throw new Refusal("0x13100094", "设备不存在");
				}
				return new MsspResponseBase();
			}
			default:
				throw new Refusal("0x13100000", "接口不存在:" + endpoint);
		}
	}

	private UserReqCertResponse2 reqCert(User user, Map<String, String> p10Map) throws Exception {
		if (p10Map == null || p10Map.isEmpty()) {
			throw new Refusal("0x13100008", "证书请求为空");
		}
		Map<String, X509Certificate> issued = new LinkedHashMap<>();
		for (Map.Entry<String, String> entry : p10Map.entrySet()) {
			if (!Arrays.asList(CERT_TYPES).contains(entry.getKey())) {
				throw new Refusal("0x13100008", "证书类型无效:" + entry.getKey());
			}
			boolean sm2 = entry.getKey().startsWith("SM2");
			PKCS10CertificationRequest p10;
			try {
				p10 = new PKCS10CertificationRequest(Base64.getMimeDecoder().decode(entry.getValue()));
			} catch (Exception e) {
				throw new Refusal("0x13100008", "证书请求格式错误:" + entry.getKey());
			}
			SubjectPublicKeyInfo publicKey = p10.getSubjectPublicKeyInfo();
			if (!publicKey.getAlgorithm().getAlgorithm().equals(sm2 ? X9ObjectIdentifiers.id_ecPublicKey : PKCSObjectIdentifiers.rsaEncryption)
					|| !p10.isSignatureValid(new JcaContentVerifierProviderBuilder().setProvider(bc).build(publicKey))) {
				throw new Refusal("0x13100008", "证书请求验签失败:" + entry.getKey());
			}
			long now = System.currentTimeMillis();
			Date notBefore = new Date(user.certDays > 0 ? now : now - DAY + user.certDays * DAY);
			Date notAfter = new Date(user.certDays > 0 ? now + user.certDays * DAY : now + user.certDays * DAY - 60000);
			issued.put(entry.getKey(), issue(sm2 ? sm2CaKey : rsaCaKey, sm2 ? "COSS Stub SM2 CA" : "COSS Stub RSA CA",
					publicKey, user.name, notBefore, notAfter));
		}
		user.certs.putAll(issued);
		return certs(user, issued);
	}

	private X509Certificate issue(KeyPair caKey, String caName, SubjectPublicKeyInfo publicKey, String name, Date notBefore, Date notAfter)
			throws Exception {
		X509v3CertificateBuilder builder = new X509v3CertificateBuilder(x500(caName), BigInteger.valueOf(serial++),
				notBefore, notAfter, x500(name), publicKey);
		String algorithm = caKey.getPublic().getAlgorithm().equals("RSA") ? "SHA256withRSA" : "SM3withSM2";
		return new JcaX509CertificateConverter().setProvider(bc)
				.getCertificate(builder.build(new JcaContentSignerBuilder(algorithm).setProvider(bc).build(caKey.getPrivate())));
	}

	private void verify(User user, Job job, String signature) throws Refusal {
		String certType = (job.algoPolicy.contains("SM2") ? "SM2_" : "RSA_") + job.signType.toUpperCase() + "_CERT";
		X509Certificate cert = user.certs.get(certType);
		if (cert == null) {
			throw new Refusal("0x13100009", "证书尚未签发:" + certType);
		}
		boolean valid;
		try {
			Signature verifier = Signature.getInstance(job.algoPolicy, bc);
			verifier.initVerify(cert.getPublicKey());
			verifier.update(job.data);
			valid = verifier.verify(Base64.getMimeDecoder().decode(signature));
		} catch (Exception e) {
			valid = false;
		}
		if (!valid) {
			throw new Refusal("0x13100007", "签名值验证失败");
		}
	}

	private RegWithUserAccountResponse registered(User user) {
		bindDevice(user);
		RegWithUserAccountResponse response = new RegWithUserAccountResponse();
		response.setAccessToken(newToken(user));
		response.setAppPolicy(appPolicy());
		response.setUserId(user.msspId);
		response.setName(user.name);
		response.setMobile(user.mobile);
		return response;
	}

	private UserReqCertResponse2 certs(User user, Map<String, X509Certificate> certs) throws Exception {
		Map<String, String> encoded = new LinkedHashMap<>();
		for (Map.Entry<String, X509Certificate> entry : certs.entrySet()) {
			encoded.put(entry.getKey(), Base64.getEncoder().encodeToString(entry.getValue().getEncoded()));
		}
		UserReqCertResponse2 response = new UserReqCertResponse2();
		response.setCerts(encoded);
		response.setMobile(user.mobile);
		return response;
	}

	private String appPolicy() {
		ArrayList<CertPolicy> certPolicys = new ArrayList<>();
		for (String certType : CERT_TYPES) {
			String[] parts = certType.split("_");
			CertPolicy certPolicy = new CertPolicy();
			certPolicy.setId(certType);
			certPolicy.setAlgoPolicy(parts[0]);
			certPolicy.setSignType(parts[1]);
			certPolicy.setCertGenType("COORDINATION");
			certPolicy.setKeyLength(parts[0].equals("RSA") ? 2048 : 256);
			certPolicy.setUsePINPolicy("USE_PIN");
			certPolicys.add(certPolicy);
		}
		AppPolicy appPolicy = new AppPolicy();
		appPolicy.setCertPolicys(certPolicys);
		return GSON.toJson(appPolicy);
	}

	private void checkApp(String id) throws Refusal {
		if (!appId.equals(id)) {
			throw new Refusal("0x13100001", "应用ID不存在");
		}
	}

	private User byMsspId(String msspId) throws Refusal {
		for (User user : users.values()) {
			if (user.msspId.equals(msspId)) {
				return user;
			}
		}
		throw new Refusal("0x13100002", "用户不存在");
	}

	private User authorized(JsonObject request) throws Refusal {
		JsonElement token = request.get("accessToken");
		User user = token == null || token.isJsonNull() ? null : tokens.get(token.getAsString());
		if (user == null) {
			throw new Refusal("0x13100004", "访问令牌无效");
		}
		return user;
	}

	private Job pendingJob(User user, String jobId) throws Refusal {
		Job job = jobId == null ? null : jobs.get(jobId);
		if (job == null || !job.userId.equals(user.userId)) {
			throw new Refusal("0x13100005", "签名任务不存在");
		}
		if (job.signature != null) {
			throw new Refusal("0x13100006", "签名任务已完成");
		}
		return job;
	}

	private String newToken(User user) {
		String token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(token, user);
		return token;
	}

	private static X500Name x500(String commonName) {
		return new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, commonName).build();
	}

	private static MsspResponseBase error(String code, String msg) {
		MsspResponseBase response = new MsspResponseBase();
		response.setErrCode(code);
		response.setErrMsg(msg);
		return response;
	}

	/* ---------- documents, enterprise seals, devices ---------- */

	static class Docu extends Job { // data = the document's hash, algoPolicy = its sign algorithm
		String image; // the signer's image
	}

	private final Map<String, Docu> docus = new HashMap<>(); // docuId → document
	private final Map<String, String> enterprises = new HashMap<>(); // business userId → enterprise name
	private final Map<String, Map<String, EnterPriseImage>> seals = new HashMap<>(); // business userId → imageID → seal
	private final Map<String, List<DeviceInfo>> devices = new HashMap<>(); // msspId → bound devices

	/** The business side puts up a document for the user; the user signs its hash (SM3 for SM3withSM2, else SHA-256). */
	public synchronized String addDocument(String userId, byte[] content, String signAlgo) throws Exception {
		Docu docu = new Docu();
		docu.id = UUID.randomUUID().toString().replace("-", "");
		docu.userId = userId;
		docu.algoPolicy = signAlgo;
		docu.signType = "SIGN";
		docu.data = MessageDigest.getInstance(signAlgo.startsWith("SM3") ? "SM3" : "SHA-256", bc).digest(content);
		docus.put(docu.id, docu);
		return docu.id;
	}

	/** The business side gives the user's enterprise a seal (image Base64). */
	public synchronized void addEnterpriseSeal(String userId, String enterpriseName, String imageId, String name, String image) {
		EnterPriseImage seal = new EnterPriseImage();
		seal.setImageID(imageId);
		seal.setName(name);
		seal.setImage(image);
		enterprises.put(userId, enterpriseName);
		seals.computeIfAbsent(userId, id -> new LinkedHashMap<>()).put(imageId, seal);
	}

	private Docu pendingDocu(User user, String docuId) throws Refusal {
		Docu docu = docuId == null ? null : docus.get(docuId);
		if (docu == null || !docu.userId.equals(user.userId)) {
			throw new Refusal("0x13100091", "文档不存在");
		}
		if (docu.signature != null) {
			throw new Refusal("0x13100006", "签名任务已完成");
		}
		return docu;
	}

	// a registration binds the device it came from
	private void bindDevice(User user) {
		DeviceInfo device = new DeviceInfo();
		device.setId(UUID.randomUUID().toString().replace("-", ""));
		device.setMobile(user.mobile);
		device.setDate(String.valueOf(System.currentTimeMillis()));
		devices.computeIfAbsent(user.msspId, id -> new ArrayList<>()).add(device);
	}
}
