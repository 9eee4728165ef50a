/*
 * Two-argument callback for the generating screen that takes an Integer action code and a Boolean
 * flag. Each call first sets the view pager adapter's showAiGenerated flag and refreshes it. A
 * nonzero code then saves the current image, going through a storage permission request on older
 * Android versions.
 */
package app.repair;

import android.os.Build;

import androidx.room.coroutines.StoragePermissionCallback;

import com.melvovan.drararix.module.cutout.ui.repair.NorneRenGeneratingActivity;

import app.core.NavigationUtils;
import app.functional.Function2;
import app.taltalix.TaltaLixAdapter2;
import common.Unit;
import permission.PermissionUtils;

import java.util.ArrayList;

public final class GeneratingPermissionAction implements Function2 {
    public final NorneRenGeneratingActivity activity;

    public GeneratingPermissionAction(NorneRenGeneratingActivity norneRenGeneratingActivity) {
        this.activity = norneRenGeneratingActivity;
    }

    @Override // app.functional.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException unless callers pass an Integer and then a Boolean.
        int intValue = ((Integer) obj).intValue();
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        ArrayList arrayList = NorneRenGeneratingActivity.generatedItems;
        NorneRenGeneratingActivity norneRenGeneratingActivity = this.activity;
        TaltaLixAdapter2 viewPagerAdapter = norneRenGeneratingActivity.getViewPagerAdapter();
        viewPagerAdapter.showAiGenerated = booleanValue;
        // The refresh runs before the code is checked, so the new flag reaches all pages even when
        // nothing is saved.
        viewPagerAdapter.notifyDataSetChanged();
        // Code 0 only updates the adapter, and any other code goes on to save.
        if (intValue == 0) {
            return Unit.INSTANCE;
        }
        // Storage permission is only requested below API 30
        if (Build.VERSION.SDK_INT < 30) {
            // The save is not called directly on this branch; the StoragePermissionCallback built
            // with mode 3 is handed to the WRITE_EXTERNAL_STORAGE request instead.
            NavigationUtils.requestStoragePermissions(norneRenGeneratingActivity, PermissionUtils.listOf("android.permission.WRITE_EXTERNAL_STORAGE"), new StoragePermissionCallback(norneRenGeneratingActivity, 3));
        } else {
            norneRenGeneratingActivity.saveCurrentImage();
        }
        return Unit.INSTANCE;
    }
}
