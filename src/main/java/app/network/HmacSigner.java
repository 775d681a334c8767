/*
 * Computes an HMAC-SHA256 of a UTF-8 string with a fixed key and returns the 32-byte digest as 64
 * lowercase hex characters, or null if any step throws.
 */
package app.network;

import android.util.Log;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSigner {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final String KEY = "";
    public static String hmacSha256Hex(String data) {
        try {
            byte[] key = KEY.getBytes();
            Mac mac = Mac.getInstance("HmacSHA256");
            SecretKeySpec spec = new SecretKeySpec(key, mac.getAlgorithm());
            mac.init(spec);
            byte[] raw = mac.doFinal(data.getBytes(UTF_8));
            StringBuilder sb = new StringBuilder(raw.length * 2);
            for (byte b : raw) {
                // Each byte gives two digits, high nibble first. Masking with 0x0F after the shift
                // drops sign extension, so byte -1 (0xFF) gives index 15 twice instead of a
                // negative index.
                sb.append(HEX_DIGITS[(b >> 4) & 0x0F]);
                sb.append(HEX_DIGITS[b & 0x0F]);
            }
            // The table holds uppercase digits, so the result is lowered here.
            return sb.toString().toLowerCase();
        } catch (Exception e) {
            Log.e("", e.toString());
            return null;
        }
    }
}
