/*
 * One-argument callback that serves two screens, chosen by kind. Kind 0 takes VIP info for the AI
 * enhance screen and animates its premium counter. The animation starts from the number the
 * counter shows and moves toward VipManager's total duration over 500 ms. Any other kind takes a
 * chosen album bucket and hands its images to the photo wall sheet's adapter. Both branches return
 * Unit, and each one casts the target and argument to the types it expects.
 */
package app.cutout.enhance2;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import album.BucketItem;
import app.functional.Function1;
import app.model2.VipInfo;
import app.photowall.PhotoWallSheet;
import app.vip.VipManager;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceBinding;
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity;
import kotlin.Unit;
import text.DoubleParser;

public final class AiEnhanceCallback implements Function1 {
    public final int kind;
    public final Object target;


    public AiEnhanceCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                AiEnhanceActivity aiEnhanceActivity = (AiEnhanceActivity) obj2;
                VipInfo vipInfo = (VipInfo) obj;
                int i2 = AiEnhanceActivity.DEFAULT_INDEX;
                // Reads the number the counter currently shows, which is the animation's start.
                // When parseInteger gives null, the start is 0.
                Integer parseInteger = DoubleParser.parseInteger(((CutoutActivityAiEnhanceBinding) aiEnhanceActivity.getBinding()).premiumTv.getText().toString());
                int intValue = parseInteger != null ? parseInteger.intValue() : 0;
                // This holds the span still to cover, not the end value. For example, a shown
                // value of 3 and a total of 10 give 7, so the updater receives start 3 and span 7.
                long totalDuration = VipManager.INSTANCE.getInstance().getTotalDuration() - intValue;
                // A 0-to-1 fraction over 500 ms, eased at both ends. The updater receives each
                // fraction along with the start and span, and the listener gets the animation's
                // start and end events.
                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                ofFloat.setDuration(500L);
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                ofFloat.addUpdateListener(new AiEnhanceAnimatorUpdater(intValue, totalDuration, aiEnhanceActivity));
                AiEnhanceAnimatorListener aiEnhanceAnimatorListener = new AiEnhanceAnimatorListener(aiEnhanceActivity);
                ofFloat.addListener(aiEnhanceAnimatorListener);
                ofFloat.start();
                return Unit.INSTANCE;
            default:
                PhotoWallSheet photoWallSheet = (PhotoWallSheet) obj2;
                BucketItem bucketItem = (BucketItem) obj;
                // Replaces the adapter's photos with the chosen bucket's images, tagged with its
                // isAllBucket flag.
                photoWallSheet.getPhotoAdapter().setBucketData(bucketItem.images, bucketItem.isAllBucket);
                return Unit.INSTANCE;
        }
    }
}
