package ads.core;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Class implementing encryption using AES algorithm and a supplied secret key.
 */
public class AesCipher {

    // placeholder key material
    public final static byte[] primaryKey = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    // placeholder key material
    public final static byte[] ivSeed = { 0, 0, 0, 0, 0, 0 };
    public static volatile AesCipher INSTANCE = null;
    public Cipher encryptor;
    public Cipher decryptor;

    /**
     * Creates a new AES encryptor/decryptor using a secret key.
     * When both parts are given, the key is the first part followed by
     * the start of the second part, 24 bytes in total.
     */
    public AesCipher(byte[] pi, byte[] iv) {
        try {
            byte [] key;

            // With only one part given, that part is the whole key. If both are null, building the
            // key fails and both ciphers stay null.
            if (pi == null) {
                key = iv;
            } else if (iv != null) {
                // 24 bytes selects AES-192. The first part must be 24 bytes or fewer, and the
                // second must cover the rest, or arraycopy throws and the ciphers stay null.
                key = new byte[24];
                System.arraycopy(pi, 0, key, 0, pi.length);
                System.arraycopy(iv, 0, key, pi.length, key.length - pi.length);
            } else {
                key = pi;
            }

            // Initialize the cipher for encryption
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            // Plain "AES" uses the provider's default mode and padding. Text to decrypt must be
            // made with the same transformation.
            encryptor = Cipher.getInstance("AES");
            encryptor.init(Cipher.ENCRYPT_MODE, secretKey);

            // Initialize the cipher for decryption
            decryptor = Cipher.getInstance("AES");
            decryptor.init(Cipher.DECRYPT_MODE, secretKey);
        } catch (Exception ex) {
        }
    }

    /**
     * Returns single instance of AesCipher.
     *
     * @return The singleton instance of AesCipher.
     */
    public static AesCipher getInstance() {
        if (INSTANCE == null) {
            synchronized (AesCipher.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AesCipher(primaryKey, ivSeed);
                }
            }
        }
        return INSTANCE;
    }

    public AesCipher() {
        this(primaryKey, ivSeed);
    }

    public static String decrypt(String cipherText) {
        return AesCipher.getInstance().decryptValue(cipherText);
    }

    /**
     * Null input returns null. Bad Base64, a wrong key or a missing decryptor return an empty
     * string.
     */
    public String decryptValue(String cipherText) {
        if (cipherText == null) {
            return null;
        }

        try {
            // Decrypt the ciphertext
            byte[] cipherTextBytes = Base64.decode(cipherText, Base64.DEFAULT);
            byte[] plainTextBytes = decryptor.doFinal(cipherTextBytes);
            return new String(plainTextBytes, "UTF-8");
        } catch (Exception ex) {
        }
        return "";
    }

}
