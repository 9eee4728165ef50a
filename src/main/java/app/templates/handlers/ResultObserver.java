/*
 * One Observer serving two screens, chosen by type. Type 0 handles questionnaire results for a
 * NewTemplateListActivity and opens the cutout screen for its selected template, the same way
 * CutoutResultObserver does for TemplateListActivity. Any other type hands a LoginResult to
 * AccountCenterActivity.onUserInfoLoaded.
 */
package app.templates.handlers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.Observer;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.melvovan.drararix.module.main.export.data.CutoutTemplate;
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import account.LoginResult;
import kotlin.Pair;
import login.QuestionnaireResultEvent;
import app.util.ArouterNavigator;

public final class ResultObserver implements Observer {
    public final int type;
    public final AppCompatActivity target;

    public ResultObserver(AppCompatActivity target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        // The target and the posted value must both suit the type; a mismatch throws
        // ClassCastException on the first change delivered.
        switch (this.type) {
            case 0:
                NewTemplateListActivity activity = (NewTemplateListActivity) this.target;
                QuestionnaireResultEvent event = (QuestionnaireResultEvent) obj;
                boolean initFlag = NewTemplateListActivity.classInitFlag;
                int status = event.status;
                // Only status 0 with enabled set goes on. selectedTemplate is read at delivery
                // time, so a selection made after the observer was registered is the one used.
                if (status == 0 && event.enabled) {
                    CutoutTemplate cutoutTemplate = activity.selectedTemplate;
                    if (cutoutTemplate != null) {
                        int cutoutFrom = 7;
                        ArouterNavigator.navigate(activity, "/cutout/CutoutActivity", BundleKt.bundleOf(new Pair<>("key_template_data", cutoutTemplate), new Pair<>("key_cutout_from", cutoutFrom)));
                    }
                }
                // Each branch returns, so type 0 never falls through into the login handler.
                return;
            default:
                AccountCenterActivity.onUserInfoLoaded((AccountCenterActivity) this.target, (LoginResult) obj);
                return;
        }
    }
}
