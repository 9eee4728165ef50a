/*
 * Reads the Uri stored under key_video_uri; the call returns null when that key holds no Uri.
 */
package ui.callbacks;

import android.net.Uri;
import android.os.Bundle;

public final class VideoUriArgs {
    public static Object getVideoUri(Bundle bundle) {
        return bundle.getParcelable("key_video_uri", Uri.class);
    }
}
