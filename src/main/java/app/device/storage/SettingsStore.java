/*
 * Reads and writes single string values in the vkeyid_settings preferences file. Values are
 * encrypted with the key from EncryptionUtils.getKey before saving and decrypted on read. Both
 * methods are synchronized on the class, so a read never overlaps a write made through this class.
 */
package app.device.storage;

import android.content.Context;
import android.content.SharedPreferences;

import core.EncryptionUtils;

import util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings store backed by {@code SharedPreferences}. Values are encrypted before they are
 * written and decrypted when they are read.
 */
public final class SettingsStore {

    /**
     * Returns null on a null context, an empty key, a missing or empty stored value, or any
     * exception including a failed decryption, and callers cannot tell these cases apart.
     */
    public static synchronized String readEncryptedPref(Context context, String key) {
        if (context == null || StringUtils.isEmpty("vkeyid_settings") || StringUtils.isEmpty(key)) {
            return null;
        }
        try {
            SharedPreferences prefs = context.getSharedPreferences("vkeyid_settings", 0);
            String encryptedBlob = prefs.getString(key, "");
            if (StringUtils.isEmpty(encryptedBlob)) {
                return null;
            }
            return EncryptionUtils.decrypt(EncryptionUtils.getKey(), encryptedBlob);
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Each call saves a one-entry map through ClearClickListener.save; a null context or empty key
     * returns silently, and any failure is swallowed.
     */
    public static synchronized void writeEncryptedPref(Context context, String key, String value) {
        if (StringUtils.isEmpty("vkeyid_settings") || StringUtils.isEmpty(key) || context == null) {
            return;
        }
        try {
            String encrypted = EncryptionUtils.encrypt(EncryptionUtils.getKey(), value);
            Map<String, String> data = new HashMap<String, String>();
            data.put(key, encrypted);
            ClearClickListener.save(context, "vkeyid_settings", data);
        } catch (Throwable ignored) {
        }
    }
}
