package app.idphoto;

import app.photowall.PhotoWallSheet;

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
        switch (this.variant) {
            case 0:
                PhotoWallSheet pickerDialogFragment = (PhotoWallSheet) this.target;
                // Dismisses only while the fragment is added. dismissAllowingStateLoss also works
                // after the host state is saved.
                if (pickerDialogFragment.isAdded()) {
                    pickerDialogFragment.dismissAllowingStateLoss();
                    return;
                }
                return;
            default:
                ImageTranslationActivity imageTranslationActivity = (ImageTranslationActivity) this.target;
                imageTranslationActivity.moveTabIndicator(false);
                return;
        }
    }
}
