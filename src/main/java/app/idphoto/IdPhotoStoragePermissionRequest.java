package app.idphoto;

import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity;

/**
 * Asks the activity to request storage permission.
 */
public final /* synthetic */ class IdPhotoStoragePermissionRequest implements Runnable {
    public final /* synthetic */ IDPhotoSizeActivity activity;

    public /* synthetic */ IdPhotoStoragePermissionRequest(IDPhotoSizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.requestStoragePermission();
    }
}
