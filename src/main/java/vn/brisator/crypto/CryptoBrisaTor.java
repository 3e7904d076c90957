/*
 * Runs one DES or triple-DES CBC operation on hex strings, choosing the algorithm from the key
 * length and rethrowing any cipher or hex-decoding failure as IllegalArgumentException.
 */
package vn.brisator.crypto;

import java.security.GeneralSecurityException;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class CryptoBrisaTor {
    // Hex in, hex out, no padding. A 16-hex-char key is DES, a 32-hex-char key is
    // 2-key triple DES (K1, K2, K1). Mode 1, CBC with the given IV, is the only mode callers pass.
    public static String des(String key, String data, boolean encrypt, int mode, String iv) {
        String alg = "DES";
        if (key.length() == 32) {
            alg = "DESede";
            // Appending the first 16 hex chars makes the 48-hex-char, 24-byte key that DESede
            // needs, so a 32-char key ends with its own first 8 bytes.
            key += key.substring(0, 16);
        }
        try {
            // Because there is no padding, data must decode to a multiple of 8 bytes, or doFinal
            // fails.
            Cipher cipher = Cipher.getInstance(alg + "/CBC/NoPadding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                    new SecretKeySpec(Hex.decodeHex(key.toCharArray()), alg),
                    new IvParameterSpec(Hex.decodeHex(iv.toCharArray())));
            return Hex.encodeHexString(cipher.doFinal(Hex.decodeHex(data.toCharArray())));
        } catch (GeneralSecurityException | DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
