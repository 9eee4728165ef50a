package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity;

import sl.x_2;

/**
 * Callback with no side effects; always returns x_2.a.
 */
public final class UnitAction implements hm.a_2 {
    @Override
    public final Object invoke() {
        int zero = TemplateListActivity.ZERO;
        return x_2.a;
    }
}
