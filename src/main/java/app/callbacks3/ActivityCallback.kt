/*
 * Picks one of two callbacks by kind. Kind 0 takes a CutoutPointsInfo and refreshes an
 * AIExtenderActivity's UI state. Any other kind takes an error string and shows a save-failed
 * toast on an AiEnhanceResultActivity.
 */
package app.callbacks3

import app.points.CutoutPointsInfo
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity
import com.melvovan.drararix.module.cutout.ui.extender.AIExtenderActivity
import imageutil.ToastUtils

/**
 * kind decides which activity subclass and argument type the casts expect, so a mismatched pairing
 * throws ClassCastException when invoked.
 */
class ActivityCallback(val activity: BaseActivity, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val pointsInfo = o as CutoutPointsInfo
                (activity as AIExtenderActivity).updateUiState()
                return Unit
            }
            else -> {
                val enhance = activity as AiEnhanceResultActivity
                val error = o as String
                val message = enhance.getString(R.string.key_failed_to_save)
                ToastUtils.showDraraRixToast(enhance, message, 28)
                return Unit
            }
        }
    }
}
