/*
 * Packs one of three small actions behind a no-argument function, so a single object can be passed
 * wherever a () -> Any is expected.
 */
package account.binding

import android.graphics.Color
import android.graphics.Paint
import app.norlanex.UnlockVipDialog
import app.studio.HomeFragment
import com.melvovan.drararix.module.cutout.view.SavedPreviewImageView

// Runs one of several small actions on the target; kind selects which one.
class ActionRunner(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        // kind 0 delegates to OneKeyActivityCallback, and 1 returns a white anti-aliased, dithered
        // Paint carrying the view's shadow settings. Any other value casts target to HomeFragment.
        // A target of the wrong type for its kind throws ClassCastException.
        return when (kind) {
            0 -> OneKeyActivityCallback(target).invoke()
            1 -> {
                val view = target as SavedPreviewImageView
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.isDither = true
                paint.color = Color.WHITE
                paint.setShadowLayer(view.shadowRadius, view.shadowDx, view.shadowDy, view.shadowColor)
                paint
            }
            else -> {
                (target as HomeFragment).unLockFun()
                Unit
            }
        }
    }
}

/**
 * Shows the unlock dialog in the fragment's child manager with an empty tag.
 */
private fun HomeFragment.unLockFun() {
    UnlockVipDialog().show(childFragmentManager, "")
}
