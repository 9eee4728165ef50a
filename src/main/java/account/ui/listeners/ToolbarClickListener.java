/*
 * Routes a toolbar click to one of two activity actions chosen by the type fixed at construction.
 * Type 0 treats the stored activity as a ReportActivity and hands it to
 * ActivityNavigator.navigate; every other type treats it as an AccountCenterActivity and forwards
 * it, with the clicked view, to onFacebookRowClick.
 */
package account.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.providers.ActivityNavigator;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;
import com.melvovan.drararix.module.main.ui.feedback.ReportActivity;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public ToolbarClickListener(AppCompatActivity appCompatActivity, int type) {
        this.type = type;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AppCompatActivity appCompatActivity = this.activity;
        // The casts are unchecked, so a type that does not match the stored activity's class
        // throws ClassCastException on the first click, not at construction.
        switch (type) {
            case 0:
                ReportActivity reportActivity = (ReportActivity) appCompatActivity;
                ActivityNavigator.navigate(reportActivity);
                return;
            default:
                AccountCenterActivity.onFacebookRowClick((AccountCenterActivity) appCompatActivity, view);
                return;
        }
    }
}
