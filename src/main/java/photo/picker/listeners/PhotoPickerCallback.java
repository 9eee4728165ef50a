/*
 * Events the photo picker adapters report: confirm, previews, selection count changes and swipe
 * selection.
 */
package photo.picker.listeners;

import android.net.Uri;

import java.util.ArrayList;

public interface PhotoPickerCallback {
    void onConfirm();

    void onPreview(int position, ArrayList uris);

    void onPreviewImage(Uri uri);

    void onSelectionCountChanged(int count);

    void onSwipeSelect(int position);
}
