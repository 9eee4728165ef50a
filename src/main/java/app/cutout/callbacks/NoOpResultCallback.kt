/*
 * Accepts an enhance result and ignores it, for callers that need a callback.
 */
package app.cutout.callbacks

import app.ai.model.EnhanceImageInfo

class NoOpResultCallback : Function1<EnhanceImageInfo, Unit> {
    override fun invoke(info: EnhanceImageInfo) {
    }
}
