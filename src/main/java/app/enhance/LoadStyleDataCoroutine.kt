/*
 * Builds the fixed list of four AI style options, pairing ids 0 to 3 with a preview drawable and a
 * localized label.
 */
package app.enhance

import android.content.Context
import app.cutout.model.AiStyleData
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R

fun loadStyleDataCoroutine(context: Context): ArrayList<AiStyleData> {
    // A new list is created on each call, so callers may change it freely, and the labels follow
    // the given context's current locale.
    return ArrayList<AiStyleData>().apply {
        add(
            AiStyleData(0, R.drawable.cutout_paint_style1, context.getString(BaseR.string.key_general))
        )
        add(
            AiStyleData(1, R.drawable.cutout_paint_style2, context.getString(BaseR.string.key_photography))
        )
        add(
            AiStyleData(2, R.drawable.cutout_paint_style3, context.getString(BaseR.string.key_graphic))
        )
        add(
            AiStyleData(3, R.drawable.cutout_paint_style4, context.getString(BaseR.string.key_3D))
        )
    }
}
