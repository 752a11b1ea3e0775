/*
 * Creates RSA or SM2 key pairs, builds Base64 PKCS#10 requests, protects private keys with a PIN
 * and signs data, all through one Bouncy Castle provider instance passed explicitly. An algoPolicy
 * of "SM2" selects the EC/SM2 path, and any other value selects RSA. encryptKey and decryptKey
 * must be paired with the same PIN, or null for both. The stored form is salt, then IV, then
 * AES-GCM ciphertext, with the AES key derived from the PIN by PBKDF2. fingerCipher builds the
 * separate AES-GCM cipher that the fingerprint dialog hands to the system.
 */
package cn.org.bjca.signet.coss.component.core.utils;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.pkcs.jcajce.JcaPKCS10CertificationRequestBuilder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import cn.org.bjca.signet.coss.component.core.exception.SignetException;

/**
 * 功能详述：密钥对、PKCS#10、私钥 PIN 加密与签名（Bouncy Castle，始终传入 provider 实例）
 */
public class CryptoUtils {

	/**
	 * Passing the instance rather than a provider name resolves algorithms without registering
	 * Bouncy Castle globally.
	 */
	private static final Provider PROVIDER = new BouncyCastleProvider();
	/**
	 * These byte lengths fix the layout offsets that decryptKey slices by, so changing them makes
	 * previously stored keys unreadable.
	 */
	private static final int SALT_LENGTH = 16;
	private static final int IV_LENGTH = 12;

	public static KeyPair genKeyPair(String algoPolicy, int keyLength) {
		try {
			if ("SM2".equals(algoPolicy)) {
				KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", PROVIDER);
				// The named curve fixes the key size, so keyLength has no effect on this path.
				generator.initialize(new ECGenParameterSpec("sm2p256v1"));
				return generator.generateKeyPair();
			}
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", PROVIDER);
			generator.initialize(keyLength);
			return generator.generateKeyPair();
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String genP10(KeyPair keyPair, String algoPolicy, String subjectName) {
		try {
			// The request is signed with an algorithm matching the key type, SM3withSM2 for SM2
			// keys and SHA256withRSA otherwise.
			String signAlgo = "SM2".equals(algoPolicy) ? "SM3withSM2" : "SHA256withRSA";
			// The subject is the string CN= plus subjectName, parsed by X500Name.
			byte[] der = new JcaPKCS10CertificationRequestBuilder(new X500Name("CN=" + subjectName), keyPair.getPublic())
					.build(new JcaContentSignerBuilder(signAlgo).setProvider(PROVIDER).build(keyPair.getPrivate())).getEncoded();
			return Base64.getEncoder().encodeToString(der);
		} catch (OperatorCreationException | IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * pin 为 null（策略未要求 USE_PIN）时私钥以明文 PKCS#8 Base64 保存
	 */
	public static String encryptKey(PrivateKey key, String pin) {
		// Only null skips encryption. An empty PIN is not null and still encrypts.
		if (pin == null) {
			return Base64.getEncoder().encodeToString(key.getEncoded());
		}
		try {
			// A fresh salt and IV on each call mean encrypting the same key twice gives different
			// output.
			SecureRandom random = new SecureRandom();
			byte[] salt = new byte[SALT_LENGTH];
			byte[] iv = new byte[IV_LENGTH];
			random.nextBytes(salt);
			random.nextBytes(iv);
			byte[] cipherText = pinCipher(Cipher.ENCRYPT_MODE, pin, salt, iv).doFinal(key.getEncoded());
			// Example: a 1,200-byte PKCS#8 key gains a 16-byte GCM tag, giving 1,216 ciphertext
			// bytes, so stored holds 16 + 12 + 1,216 = 1,244 bytes before Base64.
			byte[] stored = new byte[SALT_LENGTH + IV_LENGTH + cipherText.length];
			System.arraycopy(salt, 0, stored, 0, SALT_LENGTH);
			System.arraycopy(iv, 0, stored, SALT_LENGTH, IV_LENGTH);
			System.arraycopy(cipherText, 0, stored, SALT_LENGTH + IV_LENGTH, cipherText.length);
			return Base64.getEncoder().encodeToString(stored);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	public static PrivateKey decryptKey(String stored, String algoPolicy, String pin) throws SignetException {
		byte[] data = Base64.getDecoder().decode(stored);
		try {
			byte[] pkcs8 = data;
			// With pin null the decoded bytes are parsed directly as PKCS#8, so pin must match how
			// the key was stored.
			if (pin != null) {
				pkcs8 = pinCipher(Cipher.DECRYPT_MODE, pin, Arrays.copyOfRange(data, 0, SALT_LENGTH),
						Arrays.copyOfRange(data, SALT_LENGTH, SALT_LENGTH + IV_LENGTH))
						.doFinal(data, SALT_LENGTH + IV_LENGTH, data.length - SALT_LENGTH - IV_LENGTH);
			}
			return KeyFactory.getInstance("SM2".equals(algoPolicy) ? "EC" : "RSA", PROVIDER)
					.generatePrivate(new PKCS8EncodedKeySpec(pkcs8));
		} catch (BadPaddingException e) {
			throw new SignetException("0x14200001", "PIN码错误");
		} catch (GeneralSecurityException e) {
			throw new SignetException("私钥解析失败");
		}
	}

	/**
	 * signAlgo is a JCA name such as SHA256withRSA or SM3withSM2. The result is the Base64 of the
	 * raw signature bytes.
	 */
	public static String sign(PrivateKey key, byte[] data, String signAlgo) throws SignetException {
		try {
			Signature signature = Signature.getInstance(signAlgo, PROVIDER);
			signature.initSign(key);
			signature.update(data);
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (GeneralSecurityException e) {
			throw new SignetException("签名失败");
		}
	}

	/**
	 * PBKDF2-HMAC-SHA256 with 10,000 iterations and 256-bit output gives an AES-256 key, used with
	 * a 128-bit GCM tag. The same pin and salt always give the same key, which lets decryptKey
	 * rebuild it from the stored salt.
	 */
	private static Cipher pinCipher(int mode, String pin, byte[] salt, byte[] iv) throws GeneralSecurityException {
		byte[] aesKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256", PROVIDER)
				.generateSecret(new PBEKeySpec(pin.toCharArray(), salt, 10000, 256)).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", PROVIDER);
		cipher.init(mode, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, iv));
		return cipher;
	}

	// 指纹保护PIN码的AES/GCM密码器：iv为空时用新IV加密，否则按iv解密
	public static Cipher fingerCipher(String key, String iv) throws SignetException {
		try {
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding", PROVIDER);
			SecretKeySpec secretKey = new SecretKeySpec(Base64.getDecoder().decode(key), "AES");
			// With iv null the cipher picks a random IV at init, which the caller reads back with
			// getIV after encrypting. Otherwise the supplied Base64 IV must be the one used at
			// encryption.
			if (iv == null) {
				cipher.init(Cipher.ENCRYPT_MODE, secretKey, new SecureRandom());
			} else {
				cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, Base64.getDecoder().decode(iv)));
			}
			return cipher;
		} catch (GeneralSecurityException e) {
			throw new SignetException("0x14200005", "指纹密钥异常");
		}
	}
}
