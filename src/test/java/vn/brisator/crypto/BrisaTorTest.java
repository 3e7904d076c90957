/*
 * Known-answer check: BrisaTor.decrypt, given two hex cipher blocks, a 16-digit value and a
 * 32-hex-char key, must return "Hello SIM".
 */
package vn.brisator.crypto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BrisaTorTest {
    @Test
    public void decryptsTwoBlockTextUnderSessionKey() {
        assertEquals("Hello SIM", BrisaTor.decrypt("c5c7c6f6ec3308037433396e92750976",
                "8984012345678901", "0123456789ABCDEFFEDCBA9876543210"));
    }
}
