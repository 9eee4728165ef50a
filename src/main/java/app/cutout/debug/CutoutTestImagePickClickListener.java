/*
 * Click handler for the cutout test screen that asks for image read access, passing
 * ArouterNavigator.requestPermissions a ShowCutoutSheetAction built with false and the held
 * activity.
 */
package app.cutout.debug;

import android.os.Build;
import android.view.View;

import com.melvovan.drararix.module.cutout.debug.CutoutTestActivity;

import app.util.ArouterNavigator;
import app.util.MultiImageHelper;

public final class CutoutTestImagePickClickListener implements View.OnClickListener {
    public final CutoutTestActivity activity;

    public CutoutTestImagePickClickListener(CutoutTestActivity cutoutTestActivity) {
        this.activity = cutoutTestActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Reading the static field makes sure the activity class is initialised.
        int i = CutoutTestActivity.initialValue;
        // The single permission depends on the running API level: 33 and above asks for
        // READ_MEDIA_IMAGES, below that READ_EXTERNAL_STORAGE. For example, a device on API 30
        // gets READ_EXTERNAL_STORAGE.
        ArouterNavigator.requestPermissions(
                this.activity,
                MultiImageHelper.singletonListOf(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE"),
                new ShowCutoutSheetAction(false, this.activity)
        );
    }
}
