/*
 * Builds one of several results from a single target object, picking the branch by the kind fixed
 * at construction. Kinds 1 and the default each return a new Paint taken from the target view's
 * fields, kind 0 delegates to OneKeyFallbackAction, and kind 2 changes fragment state and returns
 * Unit.
 */
package account.binding;

import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.ShadowConstraintLayout;
import com.melvovan.drararix.module.cutout.view.TaltaLixLoadingView;

import app.bitmap.PaintFactory;
import app.studio.ProductStudioFragment;

public final class BrabeToFragment2 implements cm.a_2 {
    public final int kind;
    public final Object target;

    public BrabeToFragment2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // The target must match the kind: Activity for 0, TaltaLixLoadingView for 1,
        // ProductStudioFragment for 2, ShadowConstraintLayout otherwise.
        switch (this.kind) {
            case 0:
                // Returns whatever OneKeyFallbackAction returns when built on the same target.
                return new OneKeyFallbackAction(this.target).invoke();
            case 1: {
                TaltaLixLoadingView view = (TaltaLixLoadingView) this.target;
                // The Paint gets a fill style plus the loading view's text colour and size, so it
                // is ready for drawing text.
                Paint paint = PaintFactory.create(1, true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(view.textColor);
                paint.setTextSize(view.textSize);
                return paint;
            }
            case 2:
                ((ProductStudioFragment) this.target).tabAdapter = null;
                return kotlin.Unit.INSTANCE;
            default: {
                ShadowConstraintLayout shadowConstraintLayout = (ShadowConstraintLayout) this.target;
                Paint paint = PaintFactory.create(1, true);
                paint.setColor(shadowConstraintLayout.fillColor);
                // The shadow radius, x and y offsets and colour come straight from the layout. A
                // fresh Paint is built on each call, so changes to those fields take effect the
                // next time invoke runs.
                paint.setShadowLayer(shadowConstraintLayout.shadowRadius, shadowConstraintLayout.shadowDx, shadowConstraintLayout.shadowDy, shadowConstraintLayout.shadowColor);
                return paint;
            }
        }
    }
}
