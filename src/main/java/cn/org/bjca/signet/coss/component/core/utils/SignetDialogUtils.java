/*
 * Builds the SDK dialogs and reports each user decision back to the given Handler. Message 2119
 * carries the PIN, or null from the confirm dialog, and 2115 means cancel. currentDialog holds the
 * last dialog shown, and the fingerprint callbacks dismiss it, so they rely on the fingerprint
 * prompt being the current dialog. showFingerDialog starts fingerprint authentication whose cipher
 * either encrypts the already verified PIN to enable fingerprint use or decrypts the stored PIN.
 * The user can switch to the PIN keyboard, which cancels the fingerprint request.
 */
package cn.org.bjca.signet.coss.component.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.crypto.Cipher;

import cn.org.bjca.signet.coss.api.SignetCossApiCore;
import cn.org.bjca.signet.coss.component.core.exception.SignetException;
import cn.org.bjca.signet.coss.component.core.holder.FingerResultHolder;
import cn.org.bjca.signet.coss.component.core.store.CertStore;

/**
 * 功能详述：SDK 对话框（提示、密码键盘、签名确认、证书状态、指纹）
 */
public class SignetDialogUtils {

	public enum DialogType {
		TYPE_CONFIRM
	}

	/**
	 * Static and shared by all callers; each showDialog and showPinKeyboard call replaces it.
	 */
	public static AlertDialog currentDialog;

	public static void showDialog(Activity activity, String title, String message, String positiveText,
			DialogInterface.OnClickListener positive, String negativeText, DialogInterface.OnClickListener negative) {
		// Not cancelable, so back or an outside touch cannot close the dialog and a button always
		// produces a callback.
		currentDialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
				.setPositiveButton(positiveText, positive).setNegativeButton(negativeText, negative)
				.setCancelable(false).show();
	}

	public static void showPinKeyboard(Activity activity, boolean isRandom, final Handler handler) {
		final StringBuilder pin = new StringBuilder();
		final TextView display = new TextView(activity);
		display.setGravity(Gravity.CENTER);
		display.setTextSize(24);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(display);
		List<String> digits = new ArrayList<String>();
		for (int i = 0; i < 10; i++) {
			digits.add(String.valueOf(i));
		}
		// With isRandom the digits are reshuffled every time the keyboard opens, so no key has a
		// fixed position.
		if (isRandom) {
			Collections.shuffle(digits, new SecureRandom());
		}
		final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("请输入密码").setView(layout)
				.setCancelable(false).create();
		List<Button> keys = new ArrayList<Button>();
		for (final String digit : digits) {
			Button key = new Button(activity);
			key.setText(digit);
			key.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Input stops at six digits, and the sixth closes the dialog and sends the PIN
					// as 2119. A shorter PIN is never sent; the user can only delete or cancel.
					if (pin.length() >= 6) {
						return;
					}
					pin.append(digit);
					display.setText(mask(pin.length()));
					if (pin.length() == 6) {
						dialog.dismiss();
						SignetUtils.sendMessage(2119, pin.toString(), handler);
					}
				}
			});
			keys.add(key);
		}
		Button cancel = new Button(activity);
		cancel.setText("取消");
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				SignetUtils.sendMessage(2115, null, handler);
			}
		});
		Button delete = new Button(activity);
		delete.setText("删除");
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (pin.length() > 0) {
					pin.deleteCharAt(pin.length() - 1);
					display.setText(mask(pin.length()));
				}
			}
		});
		// Inserting cancel at index 9 and appending delete gives 12 keys in four rows of three.
		// Unshuffled, the rows read 0 1 2 / 3 4 5 / 6 7 8 / cancel 9 delete.
		keys.add(9, cancel);
		keys.add(delete);
		LinearLayout row = null;
		for (int i = 0; i < keys.size(); i++) {
			if (i % 3 == 0) {
				row = new LinearLayout(activity);
				layout.addView(row);
			}
			// Zero width with equal weight splits each row evenly among its three keys.
			row.addView(keys.get(i), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		currentDialog = dialog;
		dialog.show();
	}

	/**
	 * One ● per entered digit, so the display shows how many digits were entered but not which.
	 */
	private static String mask(int length) {
		StringBuilder masked = new StringBuilder();
		for (int i = 0; i < length; i++) {
			masked.append("●");
		}
		return masked.toString();
	}

	public static void showConfirmDialog(Activity activity, String memo, final Handler handler, DialogType type) {
		showDialog(activity, "签名确认", memo, "确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Confirming sends 2119 with a null payload, the same message the keyboard sends
				// with a PIN.
				SignetUtils.sendMessage(2119, null, handler);
			}
		}, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				SignetUtils.sendMessage(2115, null, handler);
			}
		});
	}

	public static void showStatusDialog(Activity activity, String message, Handler handler,
			DialogInterface.OnClickListener confirm, DialogInterface.OnClickListener cancel) {
		showDialog(activity, "证书状态", message, "确定", confirm, "取消", cancel);
	}

	// 指纹验证：开通指纹（1031/1033）时用指纹保护的新密钥加密已验证的PIN码，否则（签名、已开通）解密PIN码
	public static void showFingerDialog(final Activity activity, final Handler handler, final String msspId) {
		// The request code comes from the launching intent, defaulting to 0 when absent.
		int reqCode = activity.getIntent().getIntExtra("BUNDLE_KEY_REQ_CODE", 0);
		// Enrolment needs both a 1031/1033 request and a PIN already placed in USER_PIN. Every
		// other case, including 1031/1033 without a PIN, decrypts the stored PIN.
		final boolean enable = (reqCode == 1031 || reqCode == 1033) && FingerResultHolder.resultMap.get("USER_PIN") != null;
		final String appId = SignetCossApiCore.getInstance().getAppId();
		final CertStore store = CertStore.getInstance(activity);
		final CancellationSignal cancellationSignal = new CancellationSignal();
		try {
			// A fresh 32-byte key is generated on every call but used only when enabling. It is
			// saved only after a successful fingerprint, so a cancelled or failed enrolment keeps
			// the previous _FINGER_KEY.
			byte[] newKey = new byte[32];
			new SecureRandom().nextBytes(newKey);
			final String key = enable ? InputChecker.encode(newKey) : store.getValue(msspId, appId, "_FINGER_KEY");
			// Decrypting needs the _FINGER_KEY and _FINGER_IV saved together by an earlier
			// enrolment. Encrypting passes null so that fingerCipher picks a new IV.
			Cipher cipher = CryptoUtils.fingerCipher(key, enable ? null : store.getValue(msspId, appId, "_FINGER_IV"));
			// Wrapping the cipher in a CryptoObject returns this same cipher instance to the
			// success callback for use there.
			activity.getSystemService(FingerprintManager.class).authenticate(new FingerprintManager.CryptoObject(cipher),
					cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
						@Override
						public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
							currentDialog.dismiss();
							Cipher cipher = result.getCryptoObject().getCipher();
							try {
								if (enable) {
									String pin = (String) FingerResultHolder.resultMap.get("USER_PIN");
									store.saveValue(msspId, appId, "_FINGER_KEY", key);// 指纹验证成功才替换密钥
									store.saveValue(msspId, appId, "_FINGER_ENC_RESULT",
											InputChecker.encode(cipher.doFinal(pin.getBytes(StandardCharsets.UTF_8))));
									// The IV chosen at encryption is saved beside the ciphertext
									// because the decrypt path must supply it again.
									store.saveValue(msspId, appId, "_FINGER_IV", InputChecker.encode(cipher.getIV()));
									FingerResultHolder.resultMap.put("ERR_CODE", "0x00000000");
									FingerResultHolder.resultMap.put("ERR_MSG", "成功");
									SignetUtils.sendMessage(2104, null, handler);
								} else {
									// The decrypted PIN goes out as 2119, like the keyboard's PIN,
									// so the handler treats both sources alike.
									byte[] pin = cipher.doFinal(Base64.decode(store.getValue(msspId, appId, "_FINGER_ENC_RESULT"),
											Base64.NO_WRAP));
									SignetUtils.sendMessage(2119, new String(pin, StandardCharsets.UTF_8), handler);
								}
							} catch (GeneralSecurityException | SignetException e) {
								// Any cipher or store failure is reported with the single
								// fingerprint failure code.
								SignetUtils.sendException(new SignetException("0x14200005", "指纹验证失败"), handler);
							}
						}

						@Override
						public void onAuthenticationFailed() {
							// Here the first rejected finger ends the attempt: the prompt closes,
							// authentication is cancelled and the failure is sent.
							currentDialog.dismiss();
							cancellationSignal.cancel();
							SignetUtils.sendException(new SignetException("0x14200005", "指纹验证失败"), handler);
						}
					}, null);
		} catch (SignetException e) {
			// If the cipher cannot be built, the error is sent and no prompt is shown.
			SignetUtils.sendException(e, handler);
			return;
		}
		// The prompt is shown after authentication has started, and it becomes the currentDialog
		// that the callbacks dismiss.
		showDialog(activity, "指纹验证", "请验证指纹", "使用密码", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancelling before opening the keyboard stops the pending fingerprint request so
				// it cannot deliver a late result.
				cancellationSignal.cancel();
				showPinKeyboard(activity, true, handler);
			}
		}, "取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				cancellationSignal.cancel();
				SignetUtils.sendMessage(2115, null, handler);
			}
		});
	}
}
