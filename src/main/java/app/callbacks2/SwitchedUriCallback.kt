/*
 * Callback that uses kind to pick one of three actions for its argument: opening a route with an
 * image uri, applying a changed cutout layer, or handling a bind-phone login result. Each branch
 * casts the target and argument to its own types and returns Unit.
 */
package app.callbacks2

import account.fragment.BindPhoneFragment
import android.net.Uri
import androidx.core.os.bundleOf
import app.login.LoginResult
import app.router.RouteHelper
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity

internal class SwitchedUriCallback(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                // A null uri is not rejected and is put into the bundle as null.
                val uri = p1 as Uri?
                RouteHelper.navigate(
                    activity,
                    "/cutout/NorneRenActivity",
                    bundleOf("key_image_uri" to uri)
                )
                Unit
            }
            1 -> {
                val activity = target as CutoutPreviewActivity
                val layer = p1 as CutoutLayer
                // The transform view is updated first, then the activity is notified, then the
                // layer helper refreshes if it exists, so listeners see the new layer.
                activity.binding.transformView.updateLayer(layer)
                activity.onLayerChanged()
                activity.layerHelper?.refresh()
                Unit
            }
            else -> {
                (target as BindPhoneFragment).handleBindResult((p1 as LoginResult?)!!)
                Unit
            }
        }
}
