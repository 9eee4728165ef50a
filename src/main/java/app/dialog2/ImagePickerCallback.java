/*
 * Listener for a PhotoWallSheet: one call on close, one for a single Uri and one for a Uri list,
 * each with a count.
 */
package app.dialog2;

import android.net.Uri;

import app.photowall.PhotoWallSheet;

import java.util.ArrayList;

public interface ImagePickerCallback {
    void onClosed();

    void onImageSelected(PhotoWallSheet photoPickerDialog, Uri imageUri, int selectedCount);

    void onImagesSelected(PhotoWallSheet photoPickerDialog, ArrayList<Uri> imageUriList, int selectedCount);
}
