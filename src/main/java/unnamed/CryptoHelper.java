/*
 * Wraps AesCipher string encryption and decryption around one per-instance key, which the
 * constructor replaces with the Base64 NO_WRAP encoding of its initial string's bytes.
 */
package unnamed;

import android.util.Base64;

import java.util.Random;

public class CryptoHelper {
	static {
		new Random();
	}

	private String key = "ENCRYPTION_KEY_PLACEHOLDER";

	public CryptoHelper() {
		key = Base64Encoder.encodeToString(key.getBytes(), Base64.NO_WRAP);
	}

	/**
	 * 对字符串加密
	 */
	public String encryptString(String plainText) {
		return AesCipher.encrypt(key, plainText);
	}

	/**
	 * 对字符串解密
	 */
	public String decryptString(String cipherText) {
		return AesCipher.decrypt(key, cipherText);
	}

	/**
	 * 对内容 base64 encode 后加密
	 */
	public String encryptBytes(byte[] res) {
		// Bytes are Base64-encoded first so AesCipher gets text, and decryptString on the result
		// returns that Base64 text rather than the original bytes.
		String encryptedString = Base64Encoder.encodeToString(res, Base64.NO_WRAP);
		encryptedString = AesCipher.encrypt(key, encryptedString);
		return encryptedString;
	}
}
