/*
 * Sends one JSON POST to the configured server URL plus "/" plus the endpoint and maps the reply
 * onto the requested class. The body is the Gson form of the request bean in UTF-8. The reply is
 * read fully from the normal or error stream and checked for a non-zero errCode. Only then is it
 * converted with Gson.
 */
package cn.org.bjca.signet.coss.component.core.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;

/**
 * 功能详述：与 COSS 服务端的 JSON 通讯（POST servURL/endpoint）
 */
public class HttpUtils {

	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 15000;

	public static <T> T post(String endpoint, Object request, Class<T> type) throws SignetException {
		String answer;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(SignetCossApiCore.getInstance().getServURL() + "/" + endpoint).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(BeanJsonUtils.toJson(request).getBytes(StandardCharsets.UTF_8));
			out.close();
			// A status of 400 or above reads the error stream, so an error body carrying errCode
			// is still reported with its own code.
			InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				// A response with no readable body becomes an IOException and so the network error
				// below.
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] block = new byte[4096];
			for (int count; (count = in.read(block)) != -1; ) {
				buffer.write(block, 0, count);
			}
			in.close();
			conn.disconnect();
			answer = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
			// 部分返回 bean 不继承 MsspResponseBase，错误码从 JSON 中直接读取
			JsonObject tree = JsonParser.parseString(answer).getAsJsonObject();
			JsonElement errCode = tree.get("errCode");
			// A missing errCode, a JSON null or "0" counts as success. For example
			// {"errCode":"5","errMsg":"x"} throws SignetException("5", "x"), and a missing errMsg
			// gives "".
			if (errCode != null && !errCode.isJsonNull() && !"0".equals(errCode.getAsString())) {
				JsonElement errMsg = tree.get("errMsg");
				throw new SignetException(errCode.getAsString(), errMsg == null || errMsg.isJsonNull() ? "" : errMsg.getAsString());
			}
		} catch (IOException | JsonParseException | IllegalStateException e) {
			throw new SignetException("0x14100001", "网络异常，请检查网络连接");
		}
		return BeanJsonUtils.fromJson(answer, type);
	}
}
