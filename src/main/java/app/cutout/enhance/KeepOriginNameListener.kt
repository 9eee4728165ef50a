/*
 * One object that answers three different callbacks. Each callback casts target to its own type:
 * the sheet fragment when the settings dialog is shown, z8.c_2 when a listener is registered, and
 * ImageSaveSettingsSheet when the switch changes. An instance therefore works only for the
 * callbacks that match the type it was built with; the others throw ClassCastException.
 */
package app.cutout.enhance

import app.base.ui.BaseBottomSheetDialogFragment
import app.callbacks.SettingsScope
import app.permission.ForwardToSettingsListener
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.view.SwitchButton

class KeepOriginNameListener(private val target: Any) :
    SwitchButton.OnCheckedChangeListener, ForwardToSettingsListener, c9.b_2 {

    override fun onForwardToSettings(permissionScope: SettingsScope, forwardToSettingsWithScope: ArrayList<*>) {
        val activity = target as BaseBottomSheetDialogFragment<*>
        // The title, confirm and cancel texts come from the fragment's string resources. The
        // permission list is passed through unchanged.
        permissionScope.showSettingsDialog(
            activity.getString(R.string.key_permission_setting), 
            activity.getString(R.string.key_confirm),
            activity.getString(R.string.key_cancel), 
            forwardToSettingsWithScope
        )
    }

    override fun b(permissionRequestErrorListener: c9.a_2) {
        val rationaleProvider = target as z8.c_2
        // All steps run under the target's lock. The listener always goes to delegate.b. It is
        // also added to c, but only when the delegate is a c9.c_2.
        synchronized(rationaleProvider) {
            val delegate = rationaleProvider.b
            if (delegate is c9.c_2) {
                rationaleProvider.c.add(permissionRequestErrorListener)
            }
            delegate.b(permissionRequestErrorListener)
        }
    }

    override fun onCheckedChanged(isChecked: Boolean) {
        KeepOriginNameCheckedListener(target as ImageSaveSettingsSheet).onCheckedChanged(isChecked)
    }
}
