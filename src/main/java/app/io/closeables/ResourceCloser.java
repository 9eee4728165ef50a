/*
 * Releases a resource by checking its runtime type against a fixed list and calling that type's
 * own release method, and also serves as a JSON parser that hands each value to
 * JsonValueParser.parseValue.
 */
package app.io.closeables;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.util.JsonReader;

import androidx.core.provider.c_2;
import androidx.sqlite.SQLiteStatement;

import h9.JsonValueParser;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

/**
 * 回收资源
 */
public final class ResourceCloser implements JsonValueParser.Parser {
    /**
     * Checks run in order and the first match returns, so an object that is AutoCloseable is
     * closed by the first branch even if a later type also matches; an object matching none of the
     * types throws IllegalArgumentException.
     */
    public static void closeResource(SQLiteStatement object) throws Exception {
        if (object instanceof AutoCloseable) {
            object.close();
            return;
        }

        // An ExecutorService is handed to c_2.a instead of being closed here.
        if (object instanceof ExecutorService) {
            c_2.a((ExecutorService) object);
            return;
        }

        if (object instanceof TypedArray) {
            ((TypedArray) object).recycle();
            return;
        }

        if (object instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) object).release();
            return;
        }

        if ((Object) object instanceof MediaDrm) {
            ((MediaDrm) (Object) object).release();
            return;
        }

        if (object instanceof DrmManagerClient) {
            ((DrmManagerClient) object).release();
            return;
        }

        if (object instanceof ContentProviderClient) {
            ((ContentProviderClient) object).release();
            return;
        }

        throw new IllegalArgumentException();
    }

    @Override
    public Object parse(JsonReader reader) throws IOException {
        return JsonValueParser.parseValue(reader);
    }
}
