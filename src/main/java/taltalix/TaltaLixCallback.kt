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

/**
 * Type 0 takes a scenes item for the generator activity, type 1 takes a Result<Boolean> for a
 * BooleanHolder, and any other type takes a colour list for the colour fragment.
 */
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
                // A failed result or a null success is stored as false.
                holder.value = result.success ?: false
            }

            else -> {
                val fragment = target as CutoutColorFragment;
                val colors = p1 as List<Int>
                // Entries go in this order: the optional picker entry, white, the saved custom
                // colour, then the supplied colours. Each kind gets its own second argument (3, 1,
                // 2, 0).
                val contents = ArrayList<ColorInfo>().apply {
                    if (fragment.addPicker) {
                        add(ColorInfo(Int.MAX_VALUE, 3))
                    }
                    add(ColorInfo(Color.WHITE, 1))
                    // A missing or empty saved string adds no entry.
                    KvStore.getInstance().mmkv?.decodeString("key_custom_color", null)?.let {
                        if (it.isNotEmpty()) {
                            val color = try {
                                // A leading '#' is added when it is missing, so "FF0000" becomes
                                // "#FF0000".
                                Color.parseColor(
                                    if (!it.startsWith("#")) {
                                        "#$it"
                                    } else {
                                        it
                                    }
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // An unparsable saved colour still adds an entry, with
                                // Int.MIN_VALUE as its colour.
                                Int.MIN_VALUE
                            }
                            add(ColorInfo(color, 2))
                        }
                    }
                    addAll(colors.map { ColorInfo(it, 0) })
                }
                fragment.colorAdapter.setColors(
                    defaultSelectedIndex = fragment.margin,
                    originImage = (fragment.activity as? CutoutDataProvider)?.getImageUuid(),
                    colors = contents,
                )
            }
        }
        return Unit
    }
}
