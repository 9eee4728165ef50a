/*
 * Runs one of three actions by type on an untyped target. Type 0 builds an ImageRetouchViewModel
 * from an EnhanceAiEraserHost's retouch owner with an AiModelRetouchAction, type 1 clears a
 * NewTemplateListActivity's pendingAction and returns Unit, and other types return what
 * AccountCenterActivity.showCnBindFailToast gives.
 */
package app.cutout.support;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.melvovan.drararix.module.main.ui.main.ui.NewTemplateListActivity;

import kotlin.Unit;
import th.ImageRetouchViewModel;

public final class TemplateCallbackSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public final Object target;

    public TemplateCallbackSupplier(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                return new ImageRetouchViewModel(((EnhanceAiEraserHost) this.target).retouchOwner, new AiModelRetouchAction((EnhanceAiEraserHost) this.target, 0));
            case 1:
                ((NewTemplateListActivity) this.target).pendingAction = null;
                return Unit.INSTANCE;
            default:
                return AccountCenterActivity.showCnBindFailToast((AccountCenterActivity) this.target);
        }
    }
}
