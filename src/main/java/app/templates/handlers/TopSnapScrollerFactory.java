/*
 * Lets code that takes a Kotlin Function0 create TopSnapScroller instances when it needs them,
 * each tied to the NewTemplateListActivity given at construction.
 */
package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;
import com.melvovan.drararix.module.main.ui.main.ui.TopSnapScroller;

/**
 * Each invoke builds a new TopSnapScroller bound to the activity; nothing is cached here.
 */
public final class TopSnapScrollerFactory implements kotlin.jvm.functions.Function0<TopSnapScroller> {
    /**
     * Kept for as long as the factory lives and handed to every scroller it builds.
     */
    public final NewTemplateListActivity activity;

    public TopSnapScrollerFactory(NewTemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final TopSnapScroller invoke() {
        NewTemplateListActivity newTemplateListActivity = this.activity;
        boolean initFlag = NewTemplateListActivity.isPageActive;
        return new TopSnapScroller(newTemplateListActivity);
    }
}
