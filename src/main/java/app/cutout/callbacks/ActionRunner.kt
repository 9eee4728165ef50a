/*
 * Runs one of three deferred actions chosen by kind and casts the untyped target to the type that
 * branch needs, so a target of the wrong type throws ClassCastException. Kind 0 clears a cutout
 * screen's pending action, kind 1 hands the target to a static Http2Connection helper and returns
 * what it returns, and any other kind builds a new loading overlay for the enhance preview screen.
 */
package app.cutout.callbacks

import androidx.lifecycle.lifecycleScope
import app.cutout.support.ColorViewLazyProvider
import app.cutout.support.PhotoEnhanceLoadingOverlay
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import okhttp3.internal.http2.Http2Connection

class ActionRunner(
    private val target: Any,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The cast only holds when the runner was created with a CutoutActivity for kind
                // 0.
                val activity = target as CutoutActivity
                activity.pendingAction = null
                Unit
            }
            1 -> {
                // The only branch whose result is not Unit: the helper's return value goes
                // straight back to the caller.
                Http2Connection.g(target as Http2Connection)
            }
            else -> {
                val activity = target as PhotoEnhancePreviewActivity
                // Any open progress dialog is dismissed before the overlay is built, so the two
                // are not shown together.
                activity.progressDialog?.dismiss()
                // Overwrites any earlier overlay reference; imageUri must already be set, or the
                // non-null assertion below throws NullPointerException.
                activity.loadingOverlay = PhotoEnhanceLoadingOverlay(
                    activity,
                    activity.binding.rootView,
                    activity.bottomInset,
                    activity.imageUri!!,
                    null,
                    activity.lifecycleScope,
                    androidx.savedstate.a_2(activity, 3),
                    ColorViewLazyProvider(activity, 2)
                )
                Unit
            }
        }
    }
}
