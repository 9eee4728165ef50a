/*
 * Turns off the translation view's loading indicator; it takes a collector and an error but
 * ignores both and emits nothing.
 */
package app.translation.ui

import app.cutout4.BitmapCache
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity
import kotlinx.coroutines.flow.FlowCollector

class HideSourceLoading(private val activity: ImageTranslationActivity) {

    operator fun invoke(collector: FlowCollector<BitmapCache>, error: Throwable) {
        activity.binding.imageTranslationView.setLoading(false)
    }
}
