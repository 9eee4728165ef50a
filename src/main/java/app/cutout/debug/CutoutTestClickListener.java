/*
 * Handles a click on the cutout test screen by requesting image read permission, then passing the
 * Boolean result from requestStoragePermissions to a ClearClickListener bound to the activity.
 */
package app.cutout.debug;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.melvovan.drararix.module.cutout.debug.CutoutTestActivity;

import app.core.NavigationUtils;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class CutoutTestClickListener implements View.OnClickListener {

    public final CutoutTestActivity activity;

    public CutoutTestClickListener(CutoutTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int defaultCode = CutoutTestActivity.defaultCode;
        List<String> permissions;
        // API 33 split media access into separate permissions, so SDK 34 requests
        // READ_MEDIA_IMAGES while SDK 32 requests READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= 33) {
            permissions = CollectionsKt.listOf(
                    Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            permissions = CollectionsKt.listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        CutoutTestActivity activity = CutoutTestClickListener.this.activity;
        // The true argument is handed to ClearClickListener unchanged together with the activity.
        Function1<? super Boolean, Unit> callback =
                new ClearClickListener(true, activity);
        NavigationUtils.requestStoragePermissions(activity, permissions, callback);
    }
}
