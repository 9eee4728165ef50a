/*
 * Runs one deferred action chosen by an int fixed at construction, casting the stored target only
 * at invoke time. Kind 0 routes from an AiMaterialConfirmDialog to the web view screen, kind 1
 * flags a HomeFragment as loaded, and any other kind opens the account binding help page. Each
 * branch returns Unit, so the result carries nothing.
 */
package ai.dialog;

import androidx.core.os.BundleKt;

import com.pelnemex.account.base.R;
import com.dratalor.accountui.ui.activity.AccountHostBindActivity;

import appcontext.AppContextHolder;

import app.util.ArouterNavigator;

import kotlin.jvm.functions.Function0;

import home.HomeFragment;

import kotlin.Pair;

import policy.PolicyTextHelper;

import kotlin.Unit;

public final class BindResultAction implements Function0 {
    public final int kind;
    public final Object target;

    public BindResultAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The web title is passed empty, so only the URL decides what the page shows.
                ArouterNavigator.navigate((AiMaterialConfirmDialog) this.target, "/main/WebViewActivity",
                        BundleKt.bundleOf(new Pair("key_web_title", ""),
                        new Pair("key_web_url", "https://www.app.example/aigc-agreementisapp1")));
                return Unit.INSTANCE;
            case 1:
                ((HomeFragment) this.target).aigcLoaded = true;
                return Unit.INSTANCE;
            default: {
                AccountHostBindActivity activity = (AccountHostBindActivity) this.target;
                // The title comes from a string resource and the URL from the activity's own
                // field, so either can change without editing this class.
                PolicyTextHelper.openWeb(activity, activity.getString(R.string.account_binding_howBind),
                        activity.howBindUrl, AppContextHolder.Holder.INSTANCE.webPageStyle);
                return Unit.INSTANCE;
            }
        }
    }
}
