package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

/**
 * Each invoke builds a new CenterSmoothScroller bound to the activity; nothing is cached here.
 */
public final class CreateTemplateAdapterAction implements kotlin.jvm.functions.Function0 {
    public final NewTemplateListActivity activity;

    public CreateTemplateAdapterAction(NewTemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NewTemplateListActivity newTemplateListActivity = this.activity;
        boolean initFlag = NewTemplateListActivity.classInitFlag;
        return new NewTemplateListActivity.CenterSmoothScroller(newTemplateListActivity);
    }
}
