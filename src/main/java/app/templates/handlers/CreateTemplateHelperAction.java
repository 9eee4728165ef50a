package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

/**
 * Each invoke builds a new TemplateHelper bound to the activity; nothing is cached here.
 */
public final class CreateTemplateHelperAction implements kotlin.jvm.functions.Function0 {
    public final NewTemplateListActivity activity;

    public CreateTemplateHelperAction(NewTemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        NewTemplateListActivity newTemplateListActivity = this.activity;
        boolean initFlag = NewTemplateListActivity.classInitFlag;
        return new NewTemplateListActivity.TemplateHelper(newTemplateListActivity);
    }
}
