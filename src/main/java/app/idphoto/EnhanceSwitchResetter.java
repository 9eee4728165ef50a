/*
 * When run, unchecks the enhance switch of an EditIDPhotoActivity. The switch notifies its
 * checked-change listener only if the state actually changes, so resetting a switch that is
 * already unchecked triggers no callback.
 */
package app.idphoto;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEditIdphotoBinding;
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity;

public final /* synthetic */ class EnhanceSwitchResetter implements Runnable {
    public final /* synthetic */ EditIDPhotoActivity activity;

    public /* synthetic */ EnhanceSwitchResetter(EditIDPhotoActivity editIDPhotoActivity) {
        this.activity = editIDPhotoActivity;
    }

    @Override
    public final void run() {
        int i = EditIDPhotoActivity.GLOBAL_INDEX;
        ((CutoutActivityEditIdphotoBinding) this.activity.getBinding()).enhanceSwitchBtn.setChecked(false);
    }
}
