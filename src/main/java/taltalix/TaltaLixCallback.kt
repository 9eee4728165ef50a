/*
 * A one-argument callback routed by type. Type 0 passes a scenes item to StyleSelectedCallback for
 * the generator activity, type 1 copies a boolean result into a holder, and any other type
 * delegates to ColorListCallback for the colour fragment.
 */
package taltalix

import android.graphics.Color
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import app.ai.model.TaltaLixScenesItem
import app.taltalix.StyleSelectedCallback
import app.cutout4.ColorInfo
import app.kv.KvStore
import app.cutout.listener.CutoutDataProvider
import app.cutout.support.BooleanHolder
import app.cutout.watermark.CutoutColorFragment
import app.result.Result

class TaltaLixCallback constructor(private val target: Any, private val    type: Int) : Function1<Any?, kotlin.Any?> {

    // The type selects which target and argument this callback handles.
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                StyleSelectedCallback(target as TaltaLixGeneratorActivity).invoke(p1 as TaltaLixScenesItem)
            }

            1 -> {
                val holder = target as BooleanHolder
                val result = p1 as Result<Boolean>
                // A null success value is stored as false, so the holder always ends up with a
                // definite boolean.
                holder.value = result.success ?: false
            }

            else -> ColorListCallback(target as CutoutColorFragment)(p1)
        }
        return Unit
    }
}
