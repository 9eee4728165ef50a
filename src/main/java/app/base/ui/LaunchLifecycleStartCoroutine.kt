/*
 * Runs the block each time the fragment reaches STARTED, cancels it when the fragment stops, and
 * suspends until the fragment is destroyed.
 */
package app.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import app.cutout.watermark.WatermarkMaterialFragment

suspend fun WatermarkMaterialFragment.launchLifecycleStart(block: suspend () -> Unit) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        block()
    }
}
