package app.cutout.coroutine

import app.cutout.support.ManualCutoutAction
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the completion of loading a cached image.
 *
 * This class is responsible for executing a callback function when the image
 * loading process is complete.
 *
 * @property onComplete Callback to be executed when loading is finished.
 */
class CachedImageCompletion(private val onComplete: ManualCutoutAction) {

    /**
     * Invokes the completion action for the cached image loading process.
     *
     * This function triggers the onComplete callback, allowing any necessary
     * actions to be performed after the image has been loaded.
     */
    suspend fun collect(collector: FlowCollector<*>) {
        // Runs onComplete once per call. The collector is unused, so completion emits no further
        // state downstream.
        onComplete()
    }
}
