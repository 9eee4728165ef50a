/*
 * Defers the start of the account binding screen: the constructor captures an activity, an open
 * id, a nickname, an email, a login callback and two flags, and invoke later passes all of them
 * unchanged to AccountBinderActivity.ViewModelFactory.start.
 */
package app.action;

import android.app.Activity;

import com.dratalor.accountui.ui.activity.AccountBinderActivity;

import app.user.login.AccountLoginCallback;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * 使用已捕获的参数启动 {@link AccountBinderActivity}。
 */
public final class AccountBinderLauncher implements Function0 {
    public final Activity activity;
    public final String openId;
    public final String nickname;
    public final String email;
    public final AccountLoginCallback callback;
    public final boolean showProgress;
    public final boolean forceRebind;

    public AccountBinderLauncher(Activity activity, String openId, String nickname, String email,
                          AccountLoginCallback callback, boolean showProgress, boolean forceRebind) {
        this.activity = activity;
        this.openId = openId;
        this.nickname = nickname;
        this.email = email;
        this.callback = callback;
        this.showProgress = showProgress;
        this.forceRebind = forceRebind;
    }

    @Override
    public final Object invoke() {
        // Arguments reach start in the same order as the constructor takes them; nothing is
        // checked here, so null values are passed on as given.
        AccountBinderActivity.ViewModelFactory.start(activity, openId, nickname, email,
                callback, showProgress, forceRebind);
        return Unit.INSTANCE;
    }
}
