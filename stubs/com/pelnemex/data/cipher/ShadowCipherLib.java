// Stand-in for libwxcipher (native, not loadable on a desktop JVM): a Robolectric shadow of CipherLib.
// encrypt = Base64 (no wrap) of the UTF-8 bytes, each XORed with 0x5A; decrypt reverses it.
// signature = ts + "." + hex SHA-256 of "method path ts data". LocalServer reads both back with open/sign.
package com.pelnemex.data.cipher;

import android.content.Context;
import android.content.res.AssetManager;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.pelnemex.data.cipher.CipherLib", isInAndroidSdk = false)
public class ShadowCipherLib {
    private static byte[] xor(byte[] b) {
        for (int i = 0; i < b.length; i++) b[i] ^= 0x5A;
        return b;
    }

    public static String seal(String plain) {
        return Base64.getEncoder().encodeToString(xor(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String open(String sealed) {
        return new String(xor(Base64.getDecoder().decode(sealed.trim())), StandardCharsets.UTF_8);
    }

    public static String sign(String path, String method, String data, String ts) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((method + " " + path + " " + ts + " " + data).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(ts).append('.');
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected String encrypt(String plainText) { return seal(plainText); }

    @Implementation
    protected String decrypt(String cipherText) { return open(cipherText); }

    @Implementation
    protected boolean init(Context context) { return true; }

    // No signing certificate exists under Robolectric; the build is the app's own.
    @Implementation
    protected boolean checkSignature(Context context) { return true; }

    @Implementation
    protected void initFlag1(int flag1, String sign) {}

    @Implementation
    protected boolean initKeyFromAssets(Context context, AssetManager assetManager) { return true; }

    @Implementation
    protected boolean initKeyBySetting(Context context, String url, String key) { return true; }

    @Implementation
    protected String signature(String path, String method, String data, String ts) {
        return sign(path, method, data == null ? "" : data, ts == null ? "" : ts);
    }
}
