/*
 * Switches the translation view into its loading state; the collector is ignored and nothing is
 * emitted.
 */
package app.translation.ui

import app.cutout4.BitmapCache
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity
import kotlinx.coroutines.flow.FlowCollector

class ShowSourceLoadingStart(private val activity: ImageTranslationActivity) {
    operator fun invoke(collector: FlowCollector<BitmapCache>) {
        activity.binding.imageTranslationView.setLoading(true)
    }
}
