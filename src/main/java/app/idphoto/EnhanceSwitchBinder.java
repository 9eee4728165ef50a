/*
 * When run, registers the activity as the checked-change listener of its enhance switch. Once this
 * has run, every change to the switch's checked state, including one made by
 * EnhanceSwitchResetter, is reported to the activity.
 */
package app.idphoto;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEditIdphotoBinding;
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity;

public final /* synthetic */ class EnhanceSwitchBinder implements Runnable {
    public final /* synthetic */ EditIDPhotoActivity activity;

    public /* synthetic */ EnhanceSwitchBinder(EditIDPhotoActivity editIDPhotoActivity) {
        this.activity = editIDPhotoActivity;
    }

    @Override
    public final void run() {
        int i = EditIDPhotoActivity.GLOBAL_INDEX;
        ((CutoutActivityEditIdphotoBinding) this.activity.getBinding()).enhanceSwitchBtn.setOnCheckedChangeListener(this.activity);
    }
}
