/*
 * Watches questionnaire results for a TemplateListActivity. When a result reports status 0 with
 * enabled set, it opens the cutout screen for the template the activity has selected. Any other
 * event does nothing, and so does a missing selection.
 */
package app.templates.handlers;

import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.main.export.data.CutoutTemplate;
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity;

import kotlin.Pair;
import login.QuestionnaireResultEvent;
import app.util.ArouterNavigator;

public final class CutoutResultObserver implements Observer {
    public final TemplateListActivity activity;

    public CutoutResultObserver(TemplateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // A posted value of any other type throws ClassCastException here.
        QuestionnaireResultEvent event = (QuestionnaireResultEvent) value;
        int i = TemplateListActivity.ZERO;
        int status = event.status;
        if (status == 0 && event.enabled) {
            TemplateListActivity templateListActivity = this.activity;
            CutoutTemplate cutoutTemplate = templateListActivity.selectedTemplate;
            // The selection is null when nothing has been chosen yet; the event is then dropped
            // and is not replayed later.
            if (cutoutTemplate != null) {
                int cutoutFrom = 7;
                // The template goes under key_template_data and the fixed value 7 under
                // key_cutout_from.
                ArouterNavigator.navigate(templateListActivity, "/cutout/CutoutActivity", BundleKt.bundleOf(new Pair<>("key_template_data", cutoutTemplate), new Pair<>("key_cutout_from", cutoutFrom)));
            }
        }
    }
}
