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
import app.cutout.enhance3.EnhanceImageAdjustLayout
import app.cutout4.FilterData
import app.view.anim.ViewUtils

class GeneratorActionHandler(
    val target: Any,
    val actionId: Int
) : (Any?) -> Any? {
    /**
     * Each actionId expects its own target and value types. A mismatched pair throws
     * ClassCastException at the cast.
     */
    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val source = target as TaltaLixGeneratorActivity
                val layer = value as CutoutLayer
                source.binding.transformView.setLayer(layer)
                // The progress dialog is dismissed only if a task exists.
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
                val source = target as EnhanceImageAdjustLayout
                val adjustData = value as FilterData
                val filterValue = adjustData.filterValue
                // Mode 7 uses the progress slider, the others the centered slider
                if (adjustData.filterMode == 7) {
                    ViewUtils.setVisible(source.binding.sliderView, false)
                    ViewUtils.setVisible(source.binding.progressSliderView, true)
                    // filterValue 0..1 maps to 0..100; e.g. 0.35 gives 35.
                    source.binding.progressSliderView.setProgress((filterValue * 100).toInt())
                } else {
                    ViewUtils.setVisible(source.binding.sliderView, true)
                    ViewUtils.setVisible(source.binding.progressSliderView, false)
                    // filterValue 0..1 maps to -100..100 around a centre of 0; e.g. 0.5 gives 0
                    // and 0.25 gives -50.
                    source.binding.sliderView.setProgress((filterValue * 200 - 100).toInt())
                }
                return Unit
            }
            else -> {
                val source = target as MainActivity
                val uri = value as Uri
                // The image URI is passed to the repair screen under key_image_uri.
                NavigationUtils.navigateToPath(source, "/cutout/NorneRenActivity", bundleOf("key_image_uri" to uri))
                return Unit
            }
        }
    }
}
