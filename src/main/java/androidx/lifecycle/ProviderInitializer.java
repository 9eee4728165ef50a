/*
 * Function0 that builds one object from its stored target, chosen by kind: the result of
 * SavedStateHandlesProvider.a, an adapter for the generator activity, an a4.o_2 built from a
 * tracker's application, or a DashPathEffect for a bordered layout. The target's runtime type must
 * match the kind, or the cast in that branch throws ClassCastException.
 */
package androidx.lifecycle;

import android.graphics.DashPathEffect;

import app.analytics.facebook.FacebookEventTracker;
import app.taltalix.ActivityActionHandler;
import app.taltalix.OpenPreviewHandler;
import app.cutout.aistyle.TaltaLixAdapter;

import com.melvovan.drararix.lib.base.view.DashBorderLinearLayout;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

import kotlin.jvm.functions.Function0;

public final class ProviderInitializer implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderInitializer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return SavedStateHandlesProvider.a((ViewModelStoreOwner) obj);
            case 1:
                int defaultZero = TaltaLixGeneratorActivity.DEFAULT_ZERO;
                TaltaLixGeneratorActivity taltaLixGeneratorActivity = (TaltaLixGeneratorActivity) obj;
                // Both handlers wrap the same activity, so the adapter's callbacks act on the
                // activity this provider was built with.
                return new TaltaLixAdapter(new OpenPreviewHandler(taltaLixGeneratorActivity), new ActivityActionHandler(taltaLixGeneratorActivity, 0));
            case 2:
                return new a4.o_2(((FacebookEventTracker) obj).application);
            default:
                int defaultFlag = DashBorderLinearLayout.DEFAULT_FLAG;
                // Widths are read when invoke runs, so their current values are used; for example,
                // dashWidth 8 and dashSolidWidth 4 give an 8-pixel dash followed by a 4-pixel gap,
                // starting at phase 0.
                return new DashPathEffect(new float[]{((DashBorderLinearLayout) obj).dashWidth, ((DashBorderLinearLayout) obj).dashSolidWidth}, 0.0f);
        }
    }
}
