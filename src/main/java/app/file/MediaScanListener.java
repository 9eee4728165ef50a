/*
 * Scan-completion callback that only writes the scanned path and resulting Uri to the debug log
 * under the FileUtils tag.
 */
package app.file;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.d("FileUtils", "saveVideoToGallery, path: " + ((Object) path) + ", uri: " + ((Object) uri));
    }
}
