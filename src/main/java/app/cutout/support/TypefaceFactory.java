/*
 * Runs one of three actions on target, chosen by kind. Kind 0 builds a bold, centered text paint
 * sized by a FixImageView's textSize, kind 1 calls openAiRaldeRa on a HomeFragment, and any other
 * kind handles the privacy step for an AccountHostActivity. Only kind 0 returns a useful value;
 * the other kinds return Unit.
 */
package app.cutout.support;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.dratalor.accountui.ui.activity.AccountHostActivity;
import com.dratalor.accountui.ui.activity.AccountLoginActivity;
import com.melvovan.drararix.module.cutout.view.FixImageView;

import app.action.PrivacyFlags;

import home.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypefaceFactory implements Function0 {

    public final int kind;
    public final Object target;

    public TypefaceFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Flag 1 is Paint.ANTI_ALIAS_FLAG; center alignment makes the x coordinate passed
                // to drawText the horizontal middle of the text.
                Paint paint = new Paint(1);
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTextSize(((FixImageView) target).textSize);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                return paint;
            case 1:
                ((HomeFragment) target).openAiRaldeRa();
                return Unit.INSTANCE;
            default:
                // Open the login screen if required, otherwise only record the agreement.
                AccountHostActivity host = (AccountHostActivity) target;
                if (host.loginRequired) {
                    AccountLoginActivity.Companion.start(host, "", "", false);
                } else {
                    // agreed is a static field, so setting it here is visible to every reader in
                    // the process.
                    PrivacyFlags.agreed = true;
                }
                return Unit.INSTANCE;
        }
    }
}
