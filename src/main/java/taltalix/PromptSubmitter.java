/*
 * Holds a generator activity and a string, and on invoke passes that string to the background view
 * model's downloadImage, returning Unit.
 */
package taltalix;

import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class PromptSubmitter implements cm.a_2 {

    public final TaltaLixGeneratorActivity baseTaltaLixActivity;
    public final String prompt;

    public PromptSubmitter(TaltaLixGeneratorActivity taltaLixGeneratorActivity, String string) {
        this.baseTaltaLixActivity = taltaLixGeneratorActivity;
        this.prompt = string;
    }

    @Override
    public final Object invoke() {
        int i = TaltaLixGeneratorActivity.ACTIVITY_ID;
        // The view model is looked up when invoke runs, not at construction.
        this.baseTaltaLixActivity.getBackgroundViewModel().downloadImage(this.prompt);
        return kotlin.Unit.INSTANCE;
    }

}
