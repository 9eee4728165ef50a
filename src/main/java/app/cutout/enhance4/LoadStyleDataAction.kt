/*
 * Builds a fixed list of four AI styles with ids 0 to 3. Each style pairs a preview drawable from
 * this module with a label read from the base library's strings through the given context. A new
 * list is made on every call, and nothing in the body suspends.
 */
package app.cutout.enhance4

import android.content.Context
import app.cutout4.AiStyleData
import com.melvovan.drararix.module.cutout.R

class LoadStyleDataAction(
    val context: Context
) : suspend () -> List<AiStyleData> {
    override suspend fun invoke(): List<AiStyleData> {
        val data = mutableListOf<AiStyleData>()
        data.add(
            AiStyleData(
                0,
                R.drawable.cutout_paint_style1,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_general)
            )
        )
        data.add(
            AiStyleData(
                1,
                R.drawable.cutout_paint_style2,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_photography)
            )
        )
        data.add(
            AiStyleData(
                2,
                R.drawable.cutout_paint_style3,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_graphic)
            )
        )
        data.add(
            AiStyleData(
                3,
                R.drawable.cutout_paint_style4,
                context.getString(com.melvovan.drararix.lib.base.R.string.key_3D)
            )
        )
        // List order matches the ids, so index i holds the style with id i.
        return data
    }
}
