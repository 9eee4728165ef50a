package app.taltalix;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.melvovan.drararix.lib.base.view.CircleColorView;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

import app.cutout.aistyle.RaldeRaState;
import app.cutout.cache.PaintFactory;

/**
 * Supplier chosen by kind. The target is the generator activity for kind 0 and the color view
 * otherwise.
 */
public final class PaintOrMenuSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final KeyEvent.Callback target;

    public PaintOrMenuSupplier(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        KeyEvent.Callback target = this.target;

        switch (kind) {
            case 0:
                TaltaLixGeneratorActivity activity = (TaltaLixGeneratorActivity)target;
                int zero = TaltaLixGeneratorActivity.DEFAULT_ZERO;
                // Kind 0 builds a RaldeRaState wired to two callbacks on the activity.
                return new RaldeRaState(
                        0,
                        0,
                        0,
                        new GeneratorClickHandler(activity, 0),
                        new androidx.lifecycle.c_2(activity, 1),
                        7
                );
            default:
                CircleColorView view = (CircleColorView)target;
                int border = CircleColorView.DEFAULT_FLAG;
                // Other kinds return a paint whose stroke width is copied from the view's border
                // width once, at creation.
                Paint paint = PaintFactory.createPaint(1, true);
                paint.setStrokeWidth(view.borderWidth);
                return paint;
        }
    }
}
