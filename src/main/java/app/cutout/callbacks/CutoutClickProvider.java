/*
 * Routes one of two no-argument callbacks by the kind code given at construction. Kind 0 clears
 * the pending action of a CutoutActivity target and returns Unit. Any other kind treats the target
 * as a ProductStudioTabFragment and returns a new FunctionTemplateAdapter wired with that
 * fragment's menu type and three callbacks.
 */
package app.cutout.callbacks;

import app.callbacks2.SwitchedResultCallback;
import app.home.adapter.FunctionTemplateAdapter;
import app.vip.VipManager;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

import home.ProductStudioTabFragment;
import home.ResultHandlerLambda;

import kotlin.Unit;

public final class CutoutClickProvider implements Function0 {
    public final int kind;
    public final Object target;

    public CutoutClickProvider(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CutoutActivity) obj).pendingAction = null;
                return Unit.INSTANCE;
            default:
                ProductStudioTabFragment productStudioTabFragment = (ProductStudioTabFragment) obj;
                // The first argument is true when the VIP manager reports no quota for code 0; the
                // template callback is a function reference bound to the fragment's
                // onCutoutTemplateClick method.
                return new FunctionTemplateAdapter(!VipManager.holder.getInstance().hasQuota(0), productStudioTabFragment.menuType, new ResultHandlerLambda(productStudioTabFragment, 0), new ProductStudioTabFragment.TemplateSelectedFunction(1, productStudioTabFragment, ProductStudioTabFragment.class, "onCutoutTemplateClick", "onCutoutTemplateClick(Lcom/melvovan/drararix/module/main/export/data/CutoutTemplate;)V", 0), new SwitchedResultCallback(productStudioTabFragment, 2));
        }
    }
}
