/*
 * A Function0 that does nothing and always returns Boolean.TRUE, boxed as an Object.
 */
package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity;

public final class TrueAction implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        int zero = TemplateListActivity.ZERO;
        return Boolean.TRUE;
    }
}
