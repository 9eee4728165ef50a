package app.idphoto;

import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity;

/**
 * Despite its name, this only asks the activity to request storage permission.
 */
public final /* synthetic */ class IdPhotoSizeRefresher implements Runnable {
    public final /* synthetic */ IDPhotoSizeActivity activity;

    public /* synthetic */ IdPhotoSizeRefresher(IDPhotoSizeActivity iDPhotoSizeActivity) {
        this.activity = iDPhotoSizeActivity;
    }

    @Override
    public final void run() {
        int i = IDPhotoSizeActivity.DEFAULT_VALUE;
        this.activity.requestStoragePermission();
    }
}
