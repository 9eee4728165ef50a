/*
 * Wraps scroller creation in a Kotlin Function0, so a slot that takes a no-argument lambda can
 * build a CenterSmoothScroller on demand; each invoke returns a new instance and nothing is
 * cached.
 */
package app.templates.handlers;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;
import com.melvovan.drararix.module.main.ui.main.ui.CenterSmoothScroller;

public final class CenterSmoothScrollerFactory implements kotlin.jvm.functions.Function0<CenterSmoothScroller> {
    /**
     * Held for the whole life of the factory and passed to every scroller it builds.
     */
    public final NewTemplateListActivity activity;

    public CenterSmoothScrollerFactory(NewTemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final CenterSmoothScroller invoke() {
        NewTemplateListActivity newTemplateListActivity = this.activity;
        boolean initFlag = NewTemplateListActivity.isPageActive;
        return new CenterSmoothScroller(newTemplateListActivity);
    }
}
