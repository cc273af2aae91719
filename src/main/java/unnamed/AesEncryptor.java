/*
 * Builds AES/CBC/PKCS5Padding ciphertext for request content and returns it as a Base64 string.
 * The key is derived once in the constructor: the MD5 hex digest of a fixed string, taken as its
 * character bytes, with a fixed IV beside it. A lazily created shared instance is handed out by
 * getInstance, and both encrypt methods are synchronized on it. Callers pass plain text to the
 * public encrypt, which delegates the cipher work to the private byte-level overload.
 */
package unnamed;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class AesEncryptor {
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static AesEncryptor instance    = null;
    private        SecretKeySpec key        = null;
    /**
     * The 16-character IV string yields the 16 bytes that CBC needs for one AES block.
     */
    private        byte[]        ivBytes    = "00dcb39870137d99".getBytes();
    private        IvParameterSpec ivSpec   = null;    

    public static synchronized AesEncryptor getInstance() {
        if (instance == null) {
            synchronized (AesEncryptor.class) {
                if (instance == null) {
                    instance = new AesEncryptor();
                }
            }
        }
        return instance;
    }

    public AesEncryptor() {
        String keyStr = md5("<AES_KEY_SALT>");
        byte[] keyBytes = keyStr.getBytes();
        // A 32-character MD5 hex digest gives 32 key bytes, which selects AES-256.
        key = new SecretKeySpec(keyBytes, "AES");
        ivSpec = new IvParameterSpec(ivBytes);
    }

    public synchronized String encrypt(String content) {
        // Null input returns an empty string and skips the cipher entirely.
        if (content == null) {
            return "";
        }
        Log.d("Request", "encrypt() called");
        String cmd = "AES/CBC/PKCS5Padding";
        byte[] retBytes = encrypt(cmd, key, ivSpec, content.getBytes());
        String result = new String(Base64Util.encode(retBytes));
        Log.d("Request", "encrypt() called with: content = [" + result + "]");
        return result;
    }

    /**
     * Turns each digest byte into two lowercase hex digits; returns an empty string if MD5 is
     * unavailable.
     */
    public String md5(String plainText) {
        String hex = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(plainText.getBytes());
            byte b[] = md.digest();
            int i;
            StringBuffer buf = new StringBuffer("");
            for (int offset = 0, bb = b.length; offset < bb; ++offset) {
                i = b[offset];
                // Maps a signed byte to 0..255, for example -1 becomes 255 and is written "ff".
                if (i < 0) {
                    i += 256;
                }
                // Pads single-digit values, so a byte of 5 is written "05" and the result is
                // always 32 characters long.
                if (i < 16) {
                    buf.append("0");
                }
                buf.append(Integer.toHexString(i));
            }
            hex = buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hex;
    }

    /**
     * Returns null on any cipher failure after printing the stack trace.
     */
    private synchronized byte[] encrypt(String cmd, SecretKey key, IvParameterSpec iv, byte[] data) {
        try {
            // Java's Security.addProvider returns -1 and changes nothing when the provider is
            // already installed, so repeated calls add it only once.
            Security.addProvider(new BouncyCastleProvider());
            /* get a cipher object */
            final Cipher cipher = Cipher.getInstance(cmd);
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return cipher.doFinal(data);

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
