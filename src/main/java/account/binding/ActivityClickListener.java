/*
 * One click listener class serves two screens, picked by an integer code fixed at construction:
 * code 0 forwards clicks to AccountBinderActivity.onBindClick, and any other code hands the
 * activity to ActivityNavigator.
 */
package account.binding;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.providers.ActivityNavigator;

import com.dratalor.accountui.ui.activity.AccountBinderActivity;
import com.melvovan.drararix.module.main.ui.web.WebViewActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int actionType;
    public final AppCompatActivity activity;

    public ActivityClickListener(AppCompatActivity appCompatActivity, int i) {
        this.actionType = i;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The activity's type must match the code: 0 needs an AccountBinderActivity and any other
        // code a WebViewActivity, or the cast throws ClassCastException on click.
        switch (this.actionType) {
            case 0:
                AccountBinderActivity.onBindClick((AccountBinderActivity) this.activity, view);
                return;
            default:
                WebViewActivity activity = (WebViewActivity) this.activity;
                int i = WebViewActivity.DEFAULT_REQUEST_CODE;
                ActivityNavigator.navigate(activity);
                return;
        }
    }
}
