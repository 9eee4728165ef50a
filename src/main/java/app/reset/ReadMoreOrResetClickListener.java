/*
 * One listener class serves two screens, so the stored target is kept as Object and cast according
 * to variant.
 */
package app.reset;

import android.content.Intent;
import android.view.View;

import app.action.ClickThrottle;

import account.fragment.LoginPwdFragment;

import com.dratalor.accountui.ui.activity.AccountResetPwdActivity;
import com.melvovan.drararix.lib.base.view.readmore.ReadMoreTextView;

/**
 * 两种点击监听：
 *
 * <ul>
 *   <li>{@code variant 0} - ReadMoreTextView 的展开/收起切换。</li>
 *   <li>{@code variant 1} - 登录密码页的“重置密码”点击，防快速重复点击。</li>
 * </ul>
 */
public final class ReadMoreOrResetClickListener implements View.OnClickListener {
    public final int variant;
    public final Object view;

    public ReadMoreOrResetClickListener(Object target, int variant) {
        this.variant = variant;
        this.view = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ReadMoreTextView readMoreTextView = (ReadMoreTextView) this.view;
                boolean expanded = readMoreTextView.expanded;
                // Each click flips the current state, so successive clicks alternate between
                // expanding and collapsing.
                readMoreTextView.setExpanded(!expanded);
                break;
            default:
                LoginPwdFragment fragment = (LoginPwdFragment) this.view;
                // ClickThrottle's 500 ms window is shared, so a tap within 500 ms of any click
                // accepted there, here or elsewhere, starts nothing.
                if (!ClickThrottle.isRapidClick()) {
                    fragment.startActivity(new Intent(fragment.getActivity(), AccountResetPwdActivity.class));
                }
                break;
        }
    }
}
