/*
 * Builds the fixed list of ten painting styles, each pairing a numeric id with a drawable and a
 * label read through the given Context. AiPaintingViewModel.init calls it on the IO dispatcher and
 * hands the result to the page on the main thread.
 */
package cutout.painting

import android.content.Context
import app.cutout.model.AiStyleData
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR

/**
 * Returns a new list on each call, in insertion order, so a style's position differs from its id:
 * the first entry has id 0 but the second has id 3.
 */
internal fun loadStyleData(context: Context): List<AiStyleData> {
    val list: MutableList<AiStyleData> = ArrayList()
    list.add(AiStyleData(0, CutoutR.drawable.cutout_paint_style1,
        context.getString(R.string.key_painting_style1)))
    list.add(AiStyleData(3, CutoutR.drawable.cutout_paint_style2,
        context.getString(R.string.key_painting_style2)))
    list.add(AiStyleData(5, CutoutR.drawable.cutout_paint_style3,
        context.getString(R.string.key_painting_style3)))
    list.add(AiStyleData(1, CutoutR.drawable.cutout_paint_style4,
        context.getString(R.string.key_painting_style4)))
    list.add(AiStyleData(4, CutoutR.drawable.cutout_paint_style5,
        context.getString(R.string.key_painting_style5)))
    list.add(AiStyleData(8, CutoutR.drawable.cutout_paint_style6,
        context.getString(R.string.key_painting_style6)))
    list.add(AiStyleData(2, CutoutR.drawable.cutout_paint_style7,
        context.getString(R.string.key_painting_style7)))
    list.add(AiStyleData(6, CutoutR.drawable.cutout_paint_style8,
        context.getString(R.string.key_painting_style8)))
    list.add(AiStyleData(9, CutoutR.drawable.cutout_paint_style9,
        context.getString(R.string.key_painting_style9)))
    list.add(AiStyleData(7, CutoutR.drawable.cutout_paint_style10,
        context.getString(R.string.key_painting_style10)))
    return list
}
