package app.cutout.taltalix;

import android.view.View;

import com.dratalor.accountui.ui.activity.AccountWechatHomeActivity;

import account.fragment.PhoneLoginClickListener;

/**
 * Click listener whose action is chosen by {@code kind}: dismissing a dialog, forwarding a
 * WeChat login click, or starting the login after the privacy agreement.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;

    /**
     * Which class target must be depends on kind; a mismatch only fails, with ClassCastException,
     * when clicked.
     */
    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((TaltaLixConfigFragment) target).dismissAllowingStateLoss();
                break;
            case 1:
                AccountWechatHomeActivity.onWechatLoginClicked((AccountWechatHomeActivity) target, view);
                break;
            // Clicks that ClickThrottle treats as a double click are ignored entirely.
            default:
                new PhoneLoginClickListener(target).onClick(view);
                break;
        }
    }
}
