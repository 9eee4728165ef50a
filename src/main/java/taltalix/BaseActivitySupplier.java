/*
 * Builds a helper object on each invoke, choosing by kind: a GeneratorCallback bound to a
 * TaltaLixGeneratorActivity, or a MainLogicHelper wired to a MainActivity's binding and view
 * model. Kind and activity are fixed at construction, so one instance always takes the same branch
 * but returns a new object per call.
 */
package taltalix;

import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;
import com.melvovan.drararix.module.main.ui.main.MainActivity;
import app.actions.MainLogicHelper;

public final class BaseActivitySupplier implements cm.a_2 {

    public final BaseActivity activity;
    public final int kind;

    public BaseActivitySupplier(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // kind picks what is built. 0 needs an TaltaLixGeneratorActivity; any other value
        // needs a MainActivity. A mismatched activity throws ClassCastException.
        switch (this.kind) {
            case 0: {
                TaltaLixGeneratorActivity generatorActivity = (TaltaLixGeneratorActivity) this.activity;
                int activityId = TaltaLixGeneratorActivity.ACTIVITY_ID;
                return new TaltaLixGeneratorActivity.GeneratorCallback(generatorActivity);
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.activity;
                int p = MainActivity.DEFAULT_ID;
                // The binding and view model are read from the activity at invoke time, not when
                // the supplier is constructed, so the helper gets whatever the activity holds at
                // that moment.
                return new MainLogicHelper(mainActivity, mainActivity.getBinding(), mainActivity.getMainViewModel());
            }
        }
    }
}
