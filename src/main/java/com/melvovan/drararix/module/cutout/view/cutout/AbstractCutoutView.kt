/*
 * Base view for cutout canvases: subclasses supply the cut size and current clip rect, and share a
 * main-thread coroutine scope and a short haptic pulse.
 */
package com.melvovan.drararix.module.cutout.view.cutout

import android.content.Context
import android.graphics.RectF
import android.os.Build
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import app.cutout.internal.Vibrations
import com.melvovan.drararix.module.cutout.data.CutSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

abstract class AbstractCutoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    open val transformType: Int
        get() = 0

    var cutoutScaleFactor = 0.85f

    var initialClipRect: RectF? = null

    var initialCutSize: CutSize? = null

    abstract val cutSize: CutSize

    abstract val currentClipRect: RectF

    /**
     * The vibrator service is looked up only on first use, not when the view is built.
     */
    private val vibratorLazy = lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }
    private val vibrator: Vibrator
        get() {
            return vibratorLazy.value
        }

    /**
     * MainScope dispatches on the main thread, so launched work may touch the view.
     */
    val scope: CoroutineScope = MainScope()

    @Suppress("DEPRECATION")
    fun vibrate() {
        // Effect-based vibration needs API 26; if building or playing the effect throws, or on
        // older versions, a plain 30 ms pulse runs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                vibrator.vibrate(Vibrations.vibrateEffect())
            } catch (e: Exception) {
                vibrator.vibrate(30L)
            }
        } else {
            vibrator.vibrate(30L)
        }
    }
}
