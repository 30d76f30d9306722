package hand.certification.yiwei.com.ewaymoudle;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES (ECB, PKCS5 padding) over byte arrays; the first 8 bytes of the key are used.
 */
public class Des {

    private byte[] key;

    public void setKey(String key) {
        this.key = key == null ? null : key.getBytes();
    }

    /**
     * Encrypts (mode 1, Cipher.ENCRYPT_MODE) or decrypts (mode 2, Cipher.DECRYPT_MODE) data with
     * key, or with the key set by setKey when key is null.
     */
    public byte[] DesEncrypt(byte[] key, byte[] data, int mode) {
        byte[] k = key != null ? key : this.key;
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(mode, secretKey);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("DES failed", e);
        }
    }
}
