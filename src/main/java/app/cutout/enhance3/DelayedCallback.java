/*
 * Function0 that, when invoked, navigates from the model view's context using the stored int and
 * returns Unit. The int is copied at construction, so later changes to the caller's variable have
 * no effect.
 */
package app.cutout.enhance3;

import app.core.NavigationUtils;
import app.functional.Function0;
import kotlin.Unit;

public final class DelayedCallback implements Function0 {
    public final EnhanceModelView composer;
    public final int num10;

    public DelayedCallback(EnhanceModelView enhanceModelView, int i) {
        this.composer = enhanceModelView;
        this.num10 = i;
    }

    @Override
    public final Object invoke() {
        int num10 = this.num10;
        NavigationUtils.navigate(composer.context, num10);
        return Unit.INSTANCE;
    }
}
