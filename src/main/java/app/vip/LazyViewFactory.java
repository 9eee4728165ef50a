/*
 * Each invoke builds a new value from the target, chosen by the type code fixed at construction.
 * Type 0 wraps a plan loader for a VIP activity in a plan provider. Type 1 passes the target as an
 * object array to b1_2.c. Any other type builds a template adapter for the activity, flagged by
 * its function type.
 */
package app.vip;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;
import com.melvovan.drararix.module.vip.ui.VipActivity;

import app.cutout.history.AiTemplateAdapter;

import app.vip.adapter.VipPlanProvider;

import app.util.b1_2;

import home.ActionDispatcher;

import kotlin.jvm.functions.Function0;

// Shared lazy initializer; the type selects which value is created.
public final class LazyViewFactory implements Function0 {

    public final int type;
    public final Object target;

    public LazyViewFactory(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = 0;
        boolean z = false;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                VipActivity vipActivity = (VipActivity) obj;
                // i is never changed, so the loader always receives 0 as its second argument.
                return new VipPlanProvider(new VipPlanLoader(vipActivity, i));
            case 1:
                // The target must be an Object array for this cast to succeed.
                return b1_2.c((Object[]) obj);
            default:
                AIRaldeRaActivity raldeRaActivity = (AIRaldeRaActivity) obj;
                int functionType = raldeRaActivity.functionType;
                // The flag is true only for function types 205 through 208. For example, 206 gives
                // true and 209 gives false.
                if (functionType == 205 || functionType == 206 || functionType == 207 || functionType == 208) {
                    z = true;
                }
                // The dispatcher is built with code 3 and the same activity.
                return new AiTemplateAdapter(z, new ActionDispatcher(raldeRaActivity, 3));
        }
    }
}
