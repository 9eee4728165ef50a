/*
 * A two-argument callback that takes an int and a boolean. The boolean becomes the generating
 * adapter's selection mode and every item redraws. A nonzero int then leads to saving the images.
 */
package app.repair;

import android.os.Build;

import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity;

import app.cutout.aistyle.GeneratingAdapter;

import app.util.MultiImageHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.ArouterNavigator;

public final class GeneratingPermissionCallback implements Function2 {
    public final NorneRenGeneratingActivity activity;

    public GeneratingPermissionCallback(NorneRenGeneratingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object permission, Object permanentDenied) {
        int p = (int)(permission);
        boolean d = (boolean)(permanentDenied);
        ArrayList count = NorneRenGeneratingActivity.imageList;
        GeneratingAdapter adapter = this.activity.getGeneratingAdapter();
        // notifyDataSetChanged follows so that every visible item rebinds with the new mode.
        adapter.selectMode = d;
        adapter.notifyDataSetChanged();
        // A value of zero only updates the adapter. Otherwise, on Android 11 and above the images
        // are saved at once. Below that, a one-item permission list is requested, and
        // ActivityActionFunction kind 0 calls saveImages once it is granted.
        if (p != 0) {
            // Below Android 11 saving needs the storage write permission first.
            if (Build.VERSION.SDK_INT < 30) {
                String permissionName = "android.permission.WRITE_EXTERNAL_STORAGE";
                List permissions = MultiImageHelper.singletonListOf(permissionName);
                Function0 onGranted = new ActivityActionFunction(this.activity, 0);
                ArouterNavigator.requestPermissions(this.activity, permissions, onGranted);
            } else {
                this.activity.saveImages();
            }
        }
        return Unit.INSTANCE;
    }
}
