/*
 * Press-and-hold compare for the translation screen: on press the translation view's showOriginal
 * flag is set and the view redrawn, and on release or cancel the flag is cleared and the view
 * redrawn again.
 */
package app.translation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;
import com.melvovan.drararix.module.cutout.view.ImageTranslationView;

public final class ImageTranslationTouchListener implements View.OnTouchListener {
    public final ImageTranslationActivity activity;

    public ImageTranslationTouchListener(ImageTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int DEFAULT_INDEX = ImageTranslationActivity.DEFAULT_INDEX;
        // A disabled view returns false, so the touch is not consumed and the flag stays as it is.
        if (!v.isEnabled()) {
            return false;
        }

        int action = event.getAction();
        ImageTranslationActivity activity = this.activity;

        // getAction keeps pointer index bits, so a second finger's pointer events never match
        // these cases and fall through without changing the flag.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                v.setPressed(true);
                ImageTranslationView view = activity.getBinding().imageTranslationView;
                view.showOriginal = true;
                view.invalidate();
                return true;
            }
            // Cancel is treated like up, so the flag is cleared even when a parent takes over the
            // gesture.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                v.setPressed(false);
                ImageTranslationView view = activity.getBinding().imageTranslationView;
                view.showOriginal = false;
                view.invalidate();
                return true;
            }
        }
        // Moves and other actions are still consumed, which keeps the rest of the gesture coming
        // to this view.
        return true;
    }
}
