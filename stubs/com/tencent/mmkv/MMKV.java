// Stand-in for MMKV (its JNI library does not load on a desktop JVM): a key-value store in the app's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {
    private static Context app;
    private static MMKV defaultInstance;
    private final SharedPreferences sp;

    private MMKV(SharedPreferences sp) { this.sp = sp; }

    public static String initialize(Context context) {
        Context c = context.getApplicationContext();
        app = c != null ? c : context;
        return new File(app.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (app == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        // Values go to a SharedPreferences file named mmkv.default, unlike MMKV, which keeps its
        // default instance in its own files under the directory initialize returns.
        if (defaultInstance == null) defaultInstance = new MMKV(app.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) { return sp.edit().putBoolean(key, value).commit(); }

    public boolean encode(String key, int value) { return sp.edit().putInt(key, value).commit(); }

    public boolean encode(String key, long value) { return sp.edit().putLong(key, value).commit(); }

    public boolean encode(String key, String value) {
        return value == null ? sp.edit().remove(key).commit() : sp.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = sp.getAll().get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = sp.getAll().get(key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    public long decodeLong(String key) {
        Object v = sp.getAll().get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public String decodeString(String key, String defaultValue) {
        Object v = sp.getAll().get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public MMKV remove(String key) {
        sp.edit().remove(key).commit();
        return this;
    }
}
