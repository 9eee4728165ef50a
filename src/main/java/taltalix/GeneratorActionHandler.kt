/*
 * Dispatches one callback value to one of several screens or helpers, chosen by the actionId fixed
 * at construction. Each branch casts target and value to the types it expects, performs a single
 * UI, logging or navigation action, and returns Unit. A target or value of the wrong type for the
 * chosen id fails with a ClassCastException rather than being skipped.
 */
package taltalix

import android.net.Uri
import androidx.core.os.bundleOf
import app.cutout.coroutine.LorroVexViewModel
import cutout.vm.CacheBgBitmapErrorLogger
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.melvovan.drararix.module.vip.ui.VipActivity
import app.core.NavigationUtils
import app.cutout.enhance3.AdjustItemAction
import app.cutout.enhance3.EnhanceImageAdjustLayout
import app.cutout4.FilterData

class GeneratorActionHandler(
    val target: Any,
    val actionId: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val source = target as TaltaLixGeneratorActivity
                val layer = value as CutoutLayer
                // The new layer is handed to the transform view before the cutout progress task,
                // if there is one, is dismissed.
                source.binding.transformView.setLayer(layer)
                source.cutoutTask?.dismiss()
                return Unit
            }
            1 -> {
                val source = target as VipActivity
                val isChecked = value as Boolean
                source.onProtocolClick(isChecked)
                return Unit
            }
            2 -> {
                val source = target as LorroVexViewModel
                val errorMessage = value as String
                CacheBgBitmapErrorLogger(source).invoke(errorMessage)
                return Unit
            }
            3 -> {
                AdjustItemAction(target as EnhanceImageAdjustLayout).invoke(value as FilterData)
                return Unit
            }
            else -> {
                // Any id other than 0 to 3 lands here and opens the cutout screen with the picked
                // image URI under key_image_uri.
                val source = target as MainActivity
                val uri = value as Uri
                NavigationUtils.navigateToPath(source, "/cutout/NorneRenActivity", bundleOf("key_image_uri" to uri))
                return Unit
            }
        }
    }
}
