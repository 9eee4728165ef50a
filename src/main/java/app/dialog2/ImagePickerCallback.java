package app.dialog2;

import android.net.Uri;

import java.util.ArrayList;

/**
 * Single and multiple picks come through separate methods, each with the selected count.
 */
public interface ImagePickerCallback {
    void onClosed();

    void onImageSelected(PickerDialogFragment photoPickerDialog, Uri imageUri, int selectedCount);

    void onImagesSelected(PickerDialogFragment photoPickerDialog, ArrayList<Uri> imageUriList, int selectedCount);
}
