package ai.dialog;

import androidx.core.os.BundleKt;

import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import app.cutout.support.EnhanceAiEraserHost;

import app.util.ArouterNavigator;

import hm.a_2;

import kotlin.Pair;

import refresh.RefreshMode;

import sl.x_2;

/**
 * kind picks the target's type: 0 AigcConfirmDialog, 1 EnhanceAiEraserHost, anything else
 * NewTemplateListActivity. A mismatched target throws ClassCastException.
 */
public final class DeferredAction2 implements a_2 {
    public final int kind;
    public final Object target;

    public DeferredAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Opens the agreement page in WebViewActivity with an empty title.
                ArouterNavigator.navigate((AigcConfirmDialog) this.target, "/main/WebViewActivity",
                        BundleKt.bundleOf(new Pair("key_web_title", ""),
                        new Pair("key_web_url", "https://www.app.example/aigc-agreementisapp1")));
                return x_2.a;
            case 1:
                ((EnhanceAiEraserHost) this.target).setRefreshMode(RefreshMode.MANUAL);
                return x_2.a;
            default:
                ((NewTemplateListActivity) this.target).needReload = true;
                return x_2.a;
        }
    }
}
