/*
 * Sends the system back press to the owning activity's navigateBack.
 */
package app.base;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.ViewDataBinding;

import com.melvovan.drararix.lib.common.ui.BaseActivity;

/**
 * Activity's callback for back pressed event.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public final BaseActivity<?> activity;

    public BackPressCallback(BaseActivity<?> activity) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.navigateBack();
    }
}
