/*
 * Runs when a template is picked in NewTemplateListActivity. A template not tagged VIP, or any
 * template for a VIP user, goes straight to the cutout screen. A VIP-tagged template for a non-VIP
 * user opens the VIP page instead. Both branches return Unit.
 */
package app.templates.handlers;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import app.vip.VipManager;
import com.melvovan.drararix.module.main.export.data.CutoutTemplate;
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import kotlin.Pair;

import app.util.ArouterNavigator;
import kotlin.Unit;

public final class OpenCutoutAction implements kotlin.jvm.functions.Function0<Unit> {
    public final CutoutTemplate template;
    public final NewTemplateListActivity activity;

    public OpenCutoutAction(CutoutTemplate template, NewTemplateListActivity activity) {
        this.template = template;
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        Unit unit;
        NewTemplateListActivity newTemplateListActivity = this.activity;
        CutoutTemplate cutoutTemplate = this.template;
        boolean initFlag = NewTemplateListActivity.isPageActive;
        // VipManager is asked only when the tag is 1, because || short-circuits. For example,
        // vipTag 0 navigates with no VIP check, while vipTag 1 with isVip(0) false takes the else
        // branch.
        if (cutoutTemplate.getVipTag() != 1 || VipManager.Companion.getInstance().isVip(0)) {
            ArouterNavigator.navigate(newTemplateListActivity, "/cutout/CutoutActivity", BundleKt.bundleOf(new Pair<>("key_template_data", cutoutTemplate), new Pair<>("key_cutout_from", 7)));
            unit = Unit.INSTANCE;
        } else {
            Pair[] pairArr = new Pair[2];
            String str = null;
            // The source page value 1602 is fixed for this entry point.
            pairArr[0] = new Pair<>("key_vip_source_page", 1602);

            // The name comes from the activity's current selection, not from the template held
            // here, so the two can differ; with no selection the bundle carries a null name.
            CutoutTemplate cutoutTemplate2 = newTemplateListActivity.getSelectedTemplate();
            if (cutoutTemplate2 != null) {
                str = cutoutTemplate2.getTemplateName();
            }

            pairArr[1] = new Pair<>("key_template_name", str);
            Bundle data = BundleKt.bundleOf(pairArr);

            ArouterNavigator.openVipPage(newTemplateListActivity, data);
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
