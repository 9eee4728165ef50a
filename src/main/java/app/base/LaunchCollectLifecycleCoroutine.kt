/*
 * Runs the collector each time the fragment reaches STARTED and cancels it when the fragment drops
 * below that state.
 */
package app.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.cutout.ui.WatermarkMaterialFragment

suspend fun WatermarkMaterialFragment.launchCollectWithLifecycleStart(forceInit: WatermarkMaterialFragment.InitDataCollector) {
    this.repeatOnLifecycle(Lifecycle.State.STARTED) {
        forceInit()
    }
}
