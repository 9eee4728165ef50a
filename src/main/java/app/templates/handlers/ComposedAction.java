/*
 * Packs two unrelated no-argument actions into one Function0, and the type given at construction
 * picks between them. Type 0 builds an adapter for a TemplateListActivity. Any other type finishes
 * an AccountPhoneHomeActivity and returns that call's result.
 */
package app.templates.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity;
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity;

import app.home.adapter.ItemSubCreativeAdapter;

public final class ComposedAction implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final AppCompatActivity activity;

    public ComposedAction(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
            // The cast has to match the type, so a mismatched pair fails with ClassCastException
            // only when invoke runs, not at construction.
            switch (this.type) {
                case 0:
                    TemplateListActivity templateListActivity = (TemplateListActivity) this.activity;
                    int zero = TemplateListActivity.ZERO;
                    // Each call wraps a fresh ResultHandler of type 0 in a new adapter, so
                    // repeated invokes never share one.
                    return new ItemSubCreativeAdapter(new ResultHandler(templateListActivity, 0));
                default:
                    return AccountPhoneHomeActivity.finishActivity((AccountPhoneHomeActivity) this.activity);
            }
    }
}
