/*
 * Function0 that clears the AI enhance result screen's isEnhancing flag when invoked and returns
 * Unit; it changes nothing else.
 */
package app.cutout.enhance2;

import app.functional.Function0;
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;
import kotlin.Unit;

public final class ResultResetAction implements Function0 {
    public final AiEnhanceResultActivity activity;


    public ResultResetAction(AiEnhanceResultActivity aiEnhanceResultActivity) {
        this.activity = aiEnhanceResultActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.isEnhancing = false;
        return Unit.INSTANCE;
    }
}
