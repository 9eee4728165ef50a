package app.cutout.raldera;

import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity;

import kotlin.Unit;

import account.login.OtherLoginSheet;
import account.login.ThirdLoginAction;

import login.WechatLoginManager;

import app.functional.a_2;

/**
 * $r8$classId selects the callback. 0 builds a TemplateSmoothScroller for the AIRaldeRaActivity
 * held in f$0. Any other id starts WeChat login from the OtherLoginSheet in f$0.
 */
public final class RaldeRaActionTask implements a_2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ RaldeRaActionTask(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // cm.a_2
    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.f$0;
        switch (i) {
            case 0:
                int i2 = AIRaldeRaActivity.DEFAULT_FUNCTION_ARG;
                return new AIRaldeRaActivity.TemplateSmoothScroller((AIRaldeRaActivity) obj);
            default:
                OtherLoginSheet otherLoginSheet = (OtherLoginSheet) obj;
                new ThirdLoginAction(otherLoginSheet, WechatLoginManager.Companion.getInstance()).invoke();
                return Unit.INSTANCE;
        }
    }
}
