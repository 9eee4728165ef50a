/*
 * Runs one of three deferred actions chosen by an int fixed at construction, casting the stored
 * target at invoke time. Kind 0 routes from an AigcConfirmDialog to the web view screen, kind 1
 * switches an EnhanceAiEraserHost to manual refresh, and any other kind flags a
 * NewTemplateListActivity for a later VIP check. Every branch returns Unit.
 */
package ai.dialog;

import androidx.core.os.BundleKt;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import app.cutout.support.EnhanceAiEraserHost;

import app.util.ArouterNavigator;

import kotlin.jvm.functions.Function0;

import kotlin.Pair;

import refresh.RefreshMode;

import kotlin.Unit;

public final class DeferredAction2 implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public DeferredAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                // Uses the same route and bundle as kind 0 of BindResultAction, only from a
                // different dialog type.
                ArouterNavigator.navigate((AigcConfirmDialog) this.target, "/main/WebViewActivity",
                        BundleKt.bundleOf(new Pair("key_web_title", ""),
                        new Pair("key_web_url", "https://www.app.example/aigc-agreementisapp1")));
                return Unit.INSTANCE;
            case 1:
                ((EnhanceAiEraserHost) this.target).setRefreshMode(RefreshMode.MANUAL);
                return Unit.INSTANCE;
            default:
                ((NewTemplateListActivity) this.target).pendingVipCheck = true;
                return Unit.INSTANCE;
        }
    }
}
