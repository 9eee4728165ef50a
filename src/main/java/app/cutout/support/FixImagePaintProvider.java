/*
 * Function0 dispatching on kind. Kind 0 casts the callback to FixImageView and returns a
 * PaintFactory paint colored with its processColor, read at call time. Any other kind casts it to
 * PhotoEnhanceActivity, navigates back from it through ActivityNavigator and returns Unit.
 */
package app.cutout.support;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;
import com.melvovan.drararix.module.cutout.view.FixImageView;

import app.bitmap.PaintFactory;
import app.functional.Function0;
import kotlin.Unit;
import app.providers.ActivityNavigator;

public final class FixImagePaintProvider implements Function0 {
    public final KeyEvent.Callback callback;
    public final int kind;

    public FixImagePaintProvider(KeyEvent.Callback callback, int i) {
        this.kind = i;
        this.callback = callback;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.kind;
        KeyEvent.Callback callback = this.callback;
        switch (kind) {
            case 0: {
                FixImageView view = (FixImageView) callback;
                Paint paint = PaintFactory.create(1, true);
                paint.setColor(view.processColor);
                return paint;
            }
            default: {
                // A callback that is not a PhotoEnhanceActivity throws ClassCastException here, as
                // a non-FixImageView does for kind 0.
                PhotoEnhanceActivity activity = (PhotoEnhanceActivity) callback;
                ActivityNavigator.navigateBack(activity);
                return Unit.INSTANCE;
            }
        }
    }
}
