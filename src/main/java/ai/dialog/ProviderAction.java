/*
 * Supplies a value on demand for one of three targets chosen by an int fixed at construction. Kind
 * 0 reads an int from an AiMaterialConfirmDialog's arguments, and kind 1 builds a new
 * CenterSmoothScroller for a TemplateListActivity. Any other kind shows a bind-failure toast and
 * returns Unit. Callers must cast the Object result to the type their kind yields.
 */
package ai.dialog;

import android.os.BaseBundle;

import com.pelnemex.account.base.R;
import com.pelnemex.common.util.ToastUtil;
import com.dratalor.accountui.ui.activity.AccountHostBindActivity;
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProviderAction implements Function0 {
    public final int kind;
    public final Object target;

    public ProviderAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                BaseBundle arguments = ((AiMaterialConfirmDialog) this.target).getArguments();
                // Uses the key extra, not key_extra; a null bundle and a missing key both yield 0,
                // boxed as an Integer.
                return arguments != null ? arguments.getInt("extra", 0) : 0;
            }
            case 1: {
                TemplateListActivity activity = (TemplateListActivity) this.target;
                return new TemplateListActivity.CenterSmoothScroller(activity);
            }
            default: {
                AccountHostBindActivity activity = (AccountHostBindActivity) this.target;
                ToastUtil.showSafe(activity, R.string.account_bind_fail);
                return Unit.INSTANCE;
            }
        }
    }
}
