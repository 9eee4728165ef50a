/*
 * Builds the fixed list of ten painting styles. Each entry pairs a leading integer with a drawable
 * and a localized name taken from the base module's strings. Drawables and string keys run in
 * order from style1 to style10, but the leading integers do not.
 */
package cutout.painting

import android.content.Context
import app.cutout4.AiStyleData
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import java.util.ArrayList

/**
 * The style names are resolved through this context each time loadStyleData runs.
 */
class StyleDataLoader(
    val context: Context
) {

    /**
     * Nothing here suspends, and each call builds a new ArrayList, so callers never share a list.
     */
    suspend fun loadStyleData(): List<AiStyleData> =
        ArrayList<AiStyleData>().apply {
            // The leading integers run 0, 3, 5, 1, 4, 8, 2, 6, 9, 7 down the list, so an entry's
            // position is not its integer.
            add(
                AiStyleData(
                    0,
                    R.drawable.cutout_paint_style1,
                    context.getString(BaseR.string.key_painting_style1)
                )
            )
            add(
                AiStyleData(
                    3,
                    R.drawable.cutout_paint_style2,
                    context.getString(BaseR.string.key_painting_style2)
                )
            )
            add(
                AiStyleData(
                    5,
                    R.drawable.cutout_paint_style3,
                    context.getString(BaseR.string.key_painting_style3)
                )
            )
            add(
                AiStyleData(
                    1,
                    R.drawable.cutout_paint_style4,
                    context.getString(BaseR.string.key_painting_style4)
                )
            )
            add(
                AiStyleData(
                    4,
                    R.drawable.cutout_paint_style5,
                    context.getString(BaseR.string.key_painting_style5)
                )
            )
            add(
                AiStyleData(
                    8,
                    R.drawable.cutout_paint_style6,
                    context.getString(BaseR.string.key_painting_style6)
                )
            )
            add(
                AiStyleData(
                    2,
                    R.drawable.cutout_paint_style7,
                    context.getString(BaseR.string.key_painting_style7)
                )
            )
            add(
                AiStyleData(
                    6,
                    R.drawable.cutout_paint_style8,
                    context.getString(BaseR.string.key_painting_style8)
                )
            )
            add(
                AiStyleData(
                    9,
                    R.drawable.cutout_paint_style9,
                    context.getString(BaseR.string.key_painting_style9)
                )
            )
            // This is the last of ten entries, and each integer from 0 to 9 appears exactly once.
            add(
                AiStyleData(
                    7,
                    R.drawable.cutout_paint_style10,
                    context.getString(BaseR.string.key_painting_style10)
                )
            )
        }
}
