/*
 * A Function0 with no effect that always returns Unit.INSTANCE, for callers that expect a Kotlin
 * Unit result.
 */
package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity;

import kotlin.Unit;

public final class UnitAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        int zero = TemplateListActivity.ZERO;
        return Unit.INSTANCE;
    }
}
