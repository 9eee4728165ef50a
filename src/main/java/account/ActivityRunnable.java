/*
 * Runs one of two deferred UI steps on the held activity, chosen by kind: kind 0 applies the logo
 * and slogan on the WeChat home screen, and any other kind calls moveTabIndicator(false) on the
 * image translation screen.
 */
package account;

import androidx.appcompat.app.AppCompatActivity;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity;

public final class ActivityRunnable
        implements Runnable {
    public final int kind;
    public final AppCompatActivity activity;


    public ActivityRunnable(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        AppCompatActivity activity = this.activity;
        // Kind 0 needs an AccountWechatHomeActivity and every other kind needs an
        // ImageTranslationActivity; a mismatched activity throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                AccountWechatHomeActivity.applyLogoSlogan((AccountWechatHomeActivity)activity);
                break;
            default:
                ImageTranslationActivity translationActivity = (ImageTranslationActivity)activity;
                int index = ImageTranslationActivity.DEFAULT_INDEX;
                translationActivity.moveTabIndicator(false);
        }
    }
}
