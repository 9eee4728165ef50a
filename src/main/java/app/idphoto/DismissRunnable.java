package app.idphoto;

import app.photowall.PhotoWallSheet;

import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

/**
 * The variant picks the target type: 0 needs a PhotoWallSheet, any other value needs an
 * ImageTranslationActivity. A mismatch throws ClassCastException.
 */
public final /* synthetic */ class DismissRunnable implements Runnable {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Object target;

    public /* synthetic */ DismissRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.variant;
        Object obj = this.target;
        switch (i) {
            case 0:
                PhotoWallSheet pickerDialogFragment = (PhotoWallSheet) obj;
                int i2 = IDPhotoSizeActivity.DEFAULT_VALUE;
                // Dismisses only while the fragment is added. dismissAllowingStateLoss also works
                // after the host state is saved.
                if (pickerDialogFragment.isAdded()) {
                    pickerDialogFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
            default:
                ImageTranslationActivity imageTranslationActivity = (ImageTranslationActivity) obj;
                int i3 = ImageTranslationActivity.DEFAULT_VALUE;
                imageTranslationActivity.moveTabIndicator(false);
                return;
        }
    }
}
