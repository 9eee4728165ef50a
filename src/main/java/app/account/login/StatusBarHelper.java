/*
 * Sets the light status bar flag on an account activity's decor view; this call replaces any other
 * system UI flags that were already set on it.
 */
package app.account.login;

import android.view.View;

import com.dratalor.accountui.ui.activity.BaseAccountActivity;

/**
 * Helper utility for status bar styling.
 */
public final class StatusBarHelper {

    public static void setLightStatusBar(BaseAccountActivity activity) {
        activity.getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
