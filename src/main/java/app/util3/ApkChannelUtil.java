package app.util3;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Reads the channel info that the packer writes as JSON into the APK's signing block
 * (id 0x71777777). A build without such a block (or without an APK) has none: null.
 */
public final class ApkChannelUtil {
    private ApkChannelUtil() {}

    public static String getChannel(Context context) {
        JSONObject info = read(context);
        return info == null ? null : info.optString("channel", null);
    }

    public static String getDistributionType(Context context) {
        JSONObject info = read(context);
        return info == null ? null : info.optString("distribution_type", null);
    }

    private static JSONObject read(Context context) {
        try {
            String path = context.getApplicationInfo().sourceDir;
            if (path == null || !new File(path).isFile()) return null;
            try (RandomAccessFile apk = new RandomAccessFile(path, "r")) {
                byte[] all = new byte[(int) Math.min(apk.length(), 64L << 20)];
                apk.seek(apk.length() - all.length);
                apk.readFully(all);
                String text = new String(all, StandardCharsets.ISO_8859_1);
                int at = text.lastIndexOf("wwwq");
                if (at < 0) return null;
                int start = text.indexOf('{', at), end = text.indexOf('}', start);
                return start < 0 || end < 0 ? null : new JSONObject(new String(all, start, end - start + 1, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            return null;
        }
    }
}
