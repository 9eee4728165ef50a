package app.cutout.enhance;

import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Saves the result activity's image each time it is invoked, then returns Unit.
 */
public final class ResultRefreshAction implements Function0 {
    public final AiEnhanceResultActivity activity;

    public ResultRefreshAction(AiEnhanceResultActivity activity) {
        this.activity = activity;
    }

    public final Object invoke() {
        int i = AiEnhanceResultActivity.DEFAULT_FLAG;
        this.activity.saveImage();
        return Unit.INSTANCE;
    }
}
