/*
 * Starts a storage permission request from a bottom-sheet fragment and shows a description of that
 * permission on screen. It also closes a SQLite statement without letting a close failure hide an
 * earlier exception. requestPermissions wires the fragment, the denial handler, the listener and a
 * callback that gets both outcome functions. closeResourceSafely hands the actual closing to
 * SessionEventTransformer.closeResource.
 */
package common

import android.Manifest
import android.view.ViewGroup
import androidx.sqlite.SQLiteStatement
import app.account.view.PermissionDescriptionHolder
import app.base.ui.BaseBottomSheetDialogFragment
import app.cutout.enhance.KeepOriginNameListener
import app.permission.PermissionRequestBuilder
import app.permission2.FragmentPermissionCallback
import app.permission2.FragmentPermissionDeniedHandler
import com.google.android.gms.internal.measurement.gc_2
import com.melvovan.drararix.lib.base.R
import app.core.i0
import app.core.w1_2
import app.core.w3_2

object PermissionDialogHelper : i0 {


    /**
     * Reads w3_2.a and discards the value, then returns gc_2.b.get().W().
     */
    override fun zza(): Any? {
        w3_2.a
        return gc_2.b.get().W()
    }

    @JvmStatic
    fun requestPermissions(
        context: BaseBottomSheetDialogFragment,
        permissions: List<String>, granted: Function0<Unit>,
        denied: Function0<Unit>
    ) {
        // Stays null when the fragment has no view or its view is not a ViewGroup, and the
        // callback receives it either way.
        var permissionDescriptionHolder: PermissionDescriptionHolder? = null
        (context.getView() as? ViewGroup)?.let { viewGroup ->
            if (permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDescriptionHolder = PermissionDescriptionHolder(
                    viewGroup, context.getString(R.string.key_write_storage_permission))
            } else {
                permissionDescriptionHolder = PermissionDescriptionHolder(
                    viewGroup, context.getString(R.string.key_read_storage_permission))
            }
        }
        PermissionRequestBuilder().apply {
            fragment = context
            val request = buildRequest(permissions)
            request.deniedHandler = FragmentPermissionDeniedHandler(context)
            request.listener = KeepOriginNameListener(context)
            request.start(
                FragmentPermissionCallback(
                    permissionDescriptionHolder, granted, denied, context
                )
            )
        }
    }

    @JvmStatic
    fun closeResourceSafely(statement: SQLiteStatement?, exception: Throwable?) {
        if (statement != null) {
            // Without a pending exception, a close failure propagates to the caller.
            if (exception == null) {
                SessionEventTransformer.closeResource(statement)
                return
            } else {
                try {
                    SessionEventTransformer.closeResource(statement)
                    return
                } catch (t: Throwable) {
                    // With a pending exception, a failing close does not replace it; both
                    // throwables go to w1_2.a instead of the close failure escaping.
                    w1_2.a(exception, t)
                }
            }
        } else {
            return
        }
    }
}
