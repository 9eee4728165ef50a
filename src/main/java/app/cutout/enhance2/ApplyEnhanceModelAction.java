package app.cutout.enhance2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.util.ArouterNavigator;

/**
 * Deferred action that opens the VIP page through the layout's host, with the model's code as its source page.
 */
public final class ApplyEnhanceModelAction implements Function0 {
    public final ResultController layout;
    /**
     * Holds the target model id passed to the constructor.
     */
    public final int index;

    public ApplyEnhanceModelAction(ResultController resultLayout, int targetModelId) {
        this.layout = resultLayout;
        this.index = targetModelId;
    }

    @Override
    public final Object invoke() {
        int targetModelId = this.index;
        ArouterNavigator.navigate(this.layout.getHost(), targetModelId);
        return Unit.INSTANCE;
    }
}
