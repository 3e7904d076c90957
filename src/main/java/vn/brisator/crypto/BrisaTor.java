/*
 * Command-line tool that builds a key from an ICCID and a 32-character master key, then uses it to
 * decrypt hex text. main checks the argument lengths and hands the strings to decrypt. decrypt
 * passes each master key half with the ICCID through CryptoBrisaTor.des, joins the two results
 * into the key for a final des call, strips trailing FF pairs and decodes the remaining hex to a
 * String.
 */
package vn.brisator.crypto;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class BrisaTor {
    public static void main(String[] args) {
        // Arguments after the third are ignored. Each failed check prints a message and exits with
        // status 1.
        if (args.length < 3) {
            System.out.println("Use command: java -jar brisator.jar [ICCID] [Master key] [Encrypted text]");
            System.exit(1);
        }

        String iccid = args[0];
        // Only lengths are checked here, not whether the characters are hex.
        if (iccid.length() != 16) {
            System.out.println("ICCID gom 16 ky tu hexa");
            System.exit(1);
        }

        String masterkey = args[1];
        if (masterkey.length() != 32) {
            System.out.println("Masterkey gom 32 ky tu hexa");
            System.exit(1);
        }

        String text = args[2];
        if (text.isEmpty()) {
            System.out.println("Encrypted text phai khac rong");
            System.exit(1);
        }

        String res = decrypt(text, iccid, masterkey);
        System.out.println("Decrypted text: " + res);
    }

    public static String decrypt(String text, String iccid, String masterkey) {
        // The two halves are characters 0–15 and 16–31, so each is 16 characters long.
        String mk_1 = masterkey.substring(0, 16);
        String mk_2 = masterkey.substring(16, 32);

        // Session key halves are the ICCID encrypted under each master key half
        String spk_1 = CryptoBrisaTor.des(mk_1, iccid, true, 1, "0000000000000000");
        String spk_2 = CryptoBrisaTor.des(mk_2, iccid, true, 1, "0000000000000000");

        String pk = spk_1 + spk_2;

        String decryptedText = CryptoBrisaTor.des(pk, text, false, 1, "0000000000000000");
        // Uppercasing lets the FF check below match whatever letter case des returns.
        decryptedText = decryptedText.toUpperCase();
        // Strip trailing 0xFF padding bytes
        while (decryptedText.endsWith("FF"))
            decryptedText = decryptedText.substring(0, decryptedText.length() - 2);

        try {
            // The bytes are turned into text with the platform default charset. An odd length or a
            // non-hex character makes decodeHex throw, and then null is returned.
            return new String(Hex.decodeHex(decryptedText.toCharArray()));
        } catch (DecoderException e) {
            e.printStackTrace();
            return null;
        }
    }
}
