/*
 * Builds a new TaltaLixAdapter for the generator activity on each invoke, handing it two handlers
 * bound to that same activity, the second a MultiActionFunction with kind 0.
 */
package taltalix;

import app.taltalix.TaltaLixAdapter;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class GeneratorSupplier implements cm.a_2 {

    public final TaltaLixGeneratorActivity baseTaltaLixActivity;

    public GeneratorSupplier(TaltaLixGeneratorActivity baseTaltaLixActivity) {
        this.baseTaltaLixActivity = baseTaltaLixActivity;
    }

    @Override
    public final Object invoke() {
        TaltaLixGeneratorActivity activity = this.baseTaltaLixActivity;
        int i = TaltaLixGeneratorActivity.ACTIVITY_ID;
        return new TaltaLixAdapter(new androidx.room.n_2(activity, 1), new MultiActionFunction(activity, 0));
    }
}
