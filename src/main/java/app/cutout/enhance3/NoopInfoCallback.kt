/*
 * Holds a callback for EnhanceImageInfo that ignores its argument and does nothing.
 */
package app.cutout.enhance3

import app.ai.model.EnhanceImageInfo

class NoopInfoCallback : (EnhanceImageInfo) -> Unit {
    override fun invoke(p1: EnhanceImageInfo) {}
}
