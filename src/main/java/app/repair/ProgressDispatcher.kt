/*
 * A two-argument callback that acts on an activity chosen by its flag and always returns Unit. For
 * flag 0, it sets whether the image view shows its AI text, and it opens the save dialog when the
 * integer is non-zero. For any other flag, it passes the mode and its bitmap request to
 * bitmapRequests.put, with the mode as the key.
 */
package app.repair

import com.melvovan.drararix.lib.common.ui.BaseActivity
import app.batch.BitmapRequest
import app.cutout.model.EnhanceMode
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

/**
 * Flag 0 expects a NorneRenActivity with (Int, Boolean). Any other flag expects a
 * PhotoEnhanceActivity with (EnhanceMode, BitmapRequest).
 */
class ProgressDispatcher(val first: BaseActivity, val flag: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (flag) {
            0 -> {
                with(first as NorneRenActivity) {
                    with(p1 as Int) {
                        // This bare cast throws if p2 is not a Boolean. Past it, p2 is smart-cast
                        // for the call below.
                        p2 as Boolean
                        binding.torteTroImageView.setShowAIText(p2)
                        // Zero skips the dialog; any other value, including a negative one, shows
                        // it.
                        if (p1 != 0) {
                            showSaveDialog()
                        }
                    }
                }
            }

            else -> {
                with(first as PhotoEnhanceActivity) {
                    with(p1 as EnhanceMode) {
                        val bitmapRequest = p2 as BitmapRequest
                        bitmapRequests.put(this, bitmapRequest)
                    }
                }
            }
        }
        return Unit
    }
}
