/*
 * Zero-argument supplier whose kind decides both how the stored target is cast and what gets
 * built. Kind 0 returns a new state object for the generator activity, and any other kind returns
 * the paint supplied for a circle colour view.
 */
package app.taltalix;

import android.graphics.Paint;
import android.view.KeyEvent;

import com.melvovan.drararix.lib.base.view.CircleBorderPaintSupplier;
import com.melvovan.drararix.lib.base.view.CircleColorView;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

import app.cutout.aistyle.RaldeRaState;
import app.cutout.cache.PaintFactory;

public final class PaintOrMenuSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final KeyEvent.Callback target;

    /**
     * The constructor takes the target before the kind, and since neither field changes
     * afterwards, each instance is fixed to one branch.
     */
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
                // For kind 0, a target that is not the generator activity makes this cast throw.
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
                // Other kinds return the colour view's border paint.
                return new CircleBorderPaintSupplier((CircleColorView) target).invoke();
        }
    }
}
