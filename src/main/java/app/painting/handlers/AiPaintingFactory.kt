/*
 * Produces one of three values by kind. Kind 0 returns a ratio adapter whose selections go to
 * AiPaintingRatioSelectHandler. Kind 1 focuses the password field and returns Unit. Any other kind
 * returns a round-jointed Paint in the AddPhotoView's line color.
 */
package app.painting.handlers

import android.graphics.Paint
import com.melvovan.drararix.lib.base.view.AddPhotoView
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import ai.painting.AiPaintingRatioAdapter
import app.cutout.cache.PaintFactory
import account.fragment.LoginPwdFragment2

class AiPaintingFactory(private val target: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val self = target as AiPaintingActivity
                return AiPaintingRatioAdapter(0, self, AiPaintingRatioSelectHandler(self))
            }
            1 -> {
                val self = target as LoginPwdFragment2
                self.focusEditText(self.viewBinding.etPassword)
                return Unit
            }
            else -> {
                val self = target as AddPhotoView
                // The Paint from PaintFactory is set up in place and returned by apply.
                return PaintFactory.create(1, true).apply {
                    color = self.lineColor
                    strokeJoin = Paint.Join.ROUND
                    strokeCap = Paint.Cap.ROUND
                }
            }
        }
    }
}
