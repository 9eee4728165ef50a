/*
 * Provides a singleton service module and two static helpers. storeUmidToken encrypts a token with
 * EncryptionUtils and saves it through ClearClickListener.save. generateIv builds a byte array of
 * the cipher's block size from a seed string.
 */
package app.device.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.gc_2;

import core.EncryptionUtils;
import app.core.ServiceConstants;
import app.core.ServiceModule;

import util.StringUtils;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * Stores the encrypted UMID token and derives cipher-sized byte arrays from a seed.
 */
public final class CryptoHelper implements ServiceModule {

    public static final CryptoHelper INSTANCE = new CryptoHelper();

    /**
     * Synchronized on the class, so concurrent stores run one at a time. A null context returns
     * without saving, and any exception from key lookup, encryption or saving is swallowed, so the
     * caller cannot tell whether the token was written.
     */
    public static synchronized void storeUmidToken(Context ctx, String token) {
        if (StringUtils.isEmpty("xxxwww_v2") || StringUtils.isEmpty("umidtk") || ctx == null) {
            return;
        }
        try {
            String key = EncryptionUtils.getKey();
            String blob = EncryptionUtils.encrypt(key, token);
            Map<String, String> kv = new HashMap<String, String>();
            kv.put("umidtk", blob);
            ClearClickListener.save(ctx, "xxxwww_v2", kv);
        } catch (Throwable ignored) {
            // errors are ignored
        }
    }

    @Override
    public Object get() {
        List values = ServiceConstants.VALUES;
        return (int) gc_2.b.get().p0();
    }

    /**
     * Builds a byte array of the cipher's block size from {@code seed}; a random seed is used
     * when {@code seed} is empty.
     */
    public static byte[] generateIv(Cipher cipher, String seed) {
        SecureRandom rng = new SecureRandom();
        int blockSize = cipher.getBlockSize();
        // TextUtils.isEmpty also covers null, and the replacement is the text of a random double,
        // so seed.length() is never zero and the modulo below cannot divide by zero.
        if (TextUtils.isEmpty(seed)) {
            seed = String.valueOf(rng.nextDouble());
        }
        byte[] iv = new byte[blockSize * 2];
        byte[] out = new byte[blockSize];
        rng.nextBytes(out);
        for (int i = 1; i < iv.length; ++i) {
            // Seed characters are reused cyclically: with blockSize 16 and a 5-character seed, i =
            // 7 reads index 7 % 5 = 2. Masking with 0x7F keeps each byte in the range 0 to 127.
            int c = seed.codePointAt(i % seed.length());
            iv[i] = (byte) (c & 0x7F);
            if (i >= blockSize) {
                iv[i] = (byte) (iv[i] & iv[0]);
            }
        }
        // Only the second half of iv, from index blockSize to 2 * blockSize - 1, becomes the
        // result, and it overwrites the bytes written into out earlier.
        System.arraycopy(iv, blockSize, out, 0, blockSize);
        return out;
    }
}
