/*
 * Key listener for the update dialog that consumes the back key while the version info marks the
 * update as forced, so back cannot close the dialog.
 */
package dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.melvovan.drararix.module.main.data.VersionInfo;

public final class ForceUpdateKeyListener implements DialogInterface.OnKeyListener {
    public final UpdateDialog dialog;

    public ForceUpdateKeyListener(UpdateDialog updateDialog) {
        this.dialog = updateDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK, and every other key is left to default handling.
        if (i != 4) {
            return false;
        }
        VersionInfo versionInfo = this.dialog.versionInfo;
        // Missing version info counts as not forced, so back then closes the dialog.
        if (versionInfo == null || !versionInfo.getForceUpdate()) {
            return false;
        }
        return true;
    }
}
