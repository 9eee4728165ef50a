/*
 * Asks for storage permissions from a sheet. It builds an optional on-screen tip, then configures
 * a permission request on bc.a_2 with rationale and settings callbacks. Grant and deny results go
 * through StoragePermissionCallback to the caller's lambdas.
 */
package app.util

import android.view.ViewGroup
import com.google.android.gms.internal.measurement.ec_2
import com.google.android.gms.internal.measurement.fc_2
import com.melvovan.drararix.lib.base.R
import app.util.h0_2
import app.util.s3_2
import permission.SettingsCallback
import permission.StoragePermissionCallback
import rationale.RationaleCallback
import app.base.BaseBindingSheet
import widget.PermissionTip

object PermissionRequester : h0_2 {
    override fun zza(): Any? {
        // touch the shared list before reading the value
        s3_2.a
        return (ec_2.b.a.a as fc_2).zza()
    }
    fun requestStoragePermission(
        activity: BaseBindingSheet<*>,
        permissions: List<String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) {
        val container = activity.view as? ViewGroup
        // No tip is made when the sheet's view is not a ViewGroup, and the null is passed on to
        // the callback.
        val messageDialog = container?.let {
            // The write message is shown when WRITE_EXTERNAL_STORAGE is in the list, even if read
            // permissions are also asked for.
            val messageText = if ("android.permission.WRITE_EXTERNAL_STORAGE" in permissions) {
                activity.getString(R.string.key_write_storage_permission)
            } else {
                activity.getString(R.string.key_read_storage_permission)
            }
            PermissionTip(it, messageText)
        }

        val requestListener = StoragePermissionCallback(messageDialog, onGranted, onDenied, activity)

        // The steps run in this order: set b, call a with the permissions, set p and q, then call
        // e with the listener last.
        bc.a_2().apply {
            b = activity
        }.a(permissions).apply {
            p = RationaleCallback(activity)
            q = SettingsCallback(activity)
        }.e(requestListener)
    }
}
