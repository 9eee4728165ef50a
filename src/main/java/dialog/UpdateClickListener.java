/*
 * Click listener for the update dialog's update button. It opens the app store from the main
 * activity and finishes that activity when the version info marks the update as forced. The dialog
 * is dismissed in every case.
 */
package dialog;

import android.view.View;

import com.melvovan.drararix.module.main.data.VersionInfo;
import com.melvovan.drararix.module.main.ui.main.MainActivity;

import app.bitmap3.AppUtils;

public final class UpdateClickListener implements View.OnClickListener {
    public final UpdateDialog dialog;
    /**
     * This version info is captured when the listener is built rather than read from the dialog at
     * click time.
     */
    public final VersionInfo versionInfo;

    public UpdateClickListener(UpdateDialog updateDialog, VersionInfo versionInfo) {
        this.dialog = updateDialog;
        this.versionInfo = versionInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpdateDialog updateDialog = this.dialog;
        MainActivity mainActivity = updateDialog.getMainActivity();
        // Without an activity nothing is opened, but the dialog still closes.
        if (mainActivity != null) {
            boolean z = false;
            if (this.versionInfo.getForceUpdate()) {
                z = true;
            }
            mainActivity.showingUpdateDialog = false;
            AppUtils.openAppStore(mainActivity);
            // finish comes after openAppStore, so the store launch is requested before a forced
            // update closes the main screen.
            if (z) {
                mainActivity.finish();
            }
        }
        updateDialog.dismissAllowingStateLoss();
    }
}
