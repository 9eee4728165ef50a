/*
 * Runs when a VipInfo value arrives on the background list screen. It reads the number in that
 * screen's premiumTv and starts a 500 ms eased 0-to-1 animation. BackgroundListCounterUpdater
 * receives the starting number, the gap to the VIP expiry value, and the activity.
 */
package app.taltalix;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixListBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.text.StringsKt;
import kotlin.Unit;
import userinfo.VipInfo;
import app.vip.VipManager;

public final class PremiumAnimationStarter implements Function1 {
    public final TaltaLixListActivity activity;

    public PremiumAnimationStarter(TaltaLixListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only the cast uses the argument; none of its fields are read.
        VipInfo vipInfo = (VipInfo) obj;
        ArrayList arrayList = TaltaLixListActivity.cachedItems;
        TaltaLixListActivity activity = this.activity;

        String text = ((CutoutActivityTaltaLixListBinding) activity.getBinding()).premiumTv.getText().toString();
        // Text that is not a plain integer, such as an empty label, makes toLongOrNull return
        // null, so the start falls back to 0.
        Long parsed = StringsKt.toLongOrNull(text);
        long remaining = parsed != null ? parsed.longValue() : 0L;

        // Example: an expiry value of 5000 and a shown number of 1200 give 3800 as the second
        // updater argument.
        long duration = VipManager.holder.getInstance().getExpireTimeMillis() - remaining;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(500L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // The listener is added before start, so it sees every frame from the first one.
        animator.addUpdateListener(new BackgroundListCounterUpdater(remaining, duration, activity));
        animator.start();
        return Unit.INSTANCE;
    }
}
