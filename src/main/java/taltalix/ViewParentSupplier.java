/*
 * invoke returns by kind: kind 0 a new CategoryAdapter for a TaltaLixGeneratorActivity, wired with
 * a SceneLoadedHandler and a kind-0 ClickActionSupplier on the same activity, and other kinds
 * return target cast to ViewParent.
 */
package taltalix;

import android.view.ViewParent;

import app.taltalix.CategoryAdapter;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class ViewParentSupplier implements cm.a_2 {

    public final Object target;
    public final int kind;

    public ViewParentSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TaltaLixGeneratorActivity activity = (TaltaLixGeneratorActivity) this.target;
                int activityId = TaltaLixGeneratorActivity.ACTIVITY_ID;
                // The ClickActionSupplier passed here uses kind 0, the branch that switches the
                // activity to custom prompt entry.
                return new CategoryAdapter(0, 0, 0, new SceneLoadedHandler(activity, 0), new ClickActionSupplier(activity, 0), 7);
            }
            default: {
                // A target that is not a ViewParent throws ClassCastException, and a null target
                // is returned as null.
                return (ViewParent) this.target;
            }
        }
    }
}
