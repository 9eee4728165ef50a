/*
 * Click handler for the cutout test screen that asks for the same image read permission, but hands
 * requestPermissions a ShowCutoutSheetAction built with true instead of false, so the action
 * receives a set flag.
 */
package app.cutout.debug;

import android.os.Build;
import android.view.View;

import com.melvovan.drararix.module.cutout.debug.CutoutTestActivity;

import app.util.ArouterNavigator;
import app.util.MultiImageHelper;

public final class CutoutTestImagePickFlaggedClickListener implements View.OnClickListener {
    public final CutoutTestActivity activity;

    public CutoutTestImagePickFlaggedClickListener(CutoutTestActivity cutoutTestActivity) {
        this.activity = cutoutTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reading the static field makes sure the activity class is initialised.
        int i = CutoutTestActivity.initialValue;
        // The permission is chosen by API level: READ_MEDIA_IMAGES from 33 up,
        // READ_EXTERNAL_STORAGE below. For example, API 32 asks for READ_EXTERNAL_STORAGE.
        ArouterNavigator.requestPermissions(
                this.activity,
                MultiImageHelper.singletonListOf(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"),
                new ShowCutoutSheetAction(true, this.activity)
        );
    }
}
