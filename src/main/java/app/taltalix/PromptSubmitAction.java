/*
 * Deferred action that, when invoked, sends the prompt captured at construction to the generator
 * activity's view model and returns Unit.
 */
package app.taltalix;

import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;

public final class PromptSubmitAction implements kotlin.jvm.functions.Function0 {
    public final TaltaLixGeneratorActivity activity;
    public final String prompt;

    public PromptSubmitAction(TaltaLixGeneratorActivity activity, String prompt) {
        this.activity = activity;
        this.prompt = prompt;
    }

    @Override
    public final Object invoke() {
        int zero = TaltaLixGeneratorActivity.DEFAULT_ZERO;
        // The view model is looked up at call time, not when the action is built.
        activity.getAiViewModel().submitPrompt(prompt);
        return kotlin.Unit.INSTANCE;
    }
}
