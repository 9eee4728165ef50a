/*
 * Holds a selector int and one target object, and on invoke casts the target to the type that
 * selector expects: 0 delegates to PassthroughConnectionPool.a, 1 builds a crop click listener for
 * a PhotoEnhanceActivity, and anything else clicks a captcha binding's tvLogin view.
 */
package androidx.room.coroutines;

import com.dratalor.account.main.databinding.WxaccountFragmentCaptchaVerifyBinding;
import com.melvovan.drararix.module.cutout.ui.enhance.FunctionClickHandler;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import crop.CropClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import app.vip.VipManager;

// Runs one of several merged callbacks, chosen by the id in a.
public final class e_2 implements Function0 {
    public final int a;
    public final Object b;

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        // Any selector other than 0 or 1 reaches the default branch, so b must then be a
        // WxaccountFragmentCaptchaVerifyBinding or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return PassthroughConnectionPool.a((PassthroughConnectionPool) obj);
            case 1:
                PhotoEnhanceActivity photoEnhanceActivity = (PhotoEnhanceActivity) obj;
                int i2 = PhotoEnhanceActivity.DEFAULT_INDEX;
                // The listener's first argument is true only when the user is not VIP, and its
                // click handler is bound to the activity's onMenuClick(MenuItem).
                return new CropClickListener(!VipManager.Companion.getInstance().isVip(0), new FunctionClickHandler(1, photoEnhanceActivity, PhotoEnhanceActivity.class, "onMenuClick", "onMenuClick(Lcom/melvovan/drararix/module/cutout/data/MenuItem;)V", 0));
            default:
                ((WxaccountFragmentCaptchaVerifyBinding) obj).tvLogin.performClick();
                return Unit.INSTANCE;
        }
    }

    public e_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }
}
