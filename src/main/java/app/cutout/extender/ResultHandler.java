/*
 * Refreshes the extender screen's generate button whenever a free-trial result arrives, returning
 * Unit as the callback type requires.
 */
package app.cutout.extender;

import app.trial.FreeTrialPoint;

import kotlin.jvm.functions.Function1;

import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity;

import kotlin.Unit;

public final class ResultHandler implements Function1 {
    public final AIExtenderActivity activity;

    public ResultHandler(AIExtenderActivity aIExtenderActivity) {
        this.activity = aIExtenderActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a FreeTrialPoint; anything else throws ClassCastException before
        // the button update.
        FreeTrialPoint freeTrialPoint = (FreeTrialPoint) obj;
        this.activity.updateGenerateButton();
        return Unit.INSTANCE;
    }
}
