/*
 * Scrolls the owner's size list so that the item at the given position sits roughly centered. A
 * null size is ignored.
 */
package app.cutout.ui

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.module.cutout.data.CutSize

class SizeScrollLambda(private val owner: CalneMexFragment) : Function2<CutSize?, Int, Unit> {
    override fun invoke(p1: CutSize?, p2: Int) {
        val size = p1
        val pos = p2
        if (size == null) {
            return
        }
        // Compute the offset needed so the item lands at the horizontal center.
        val holder = owner.binding.sizeRecycler.findViewHolderForAdapterPosition(pos)
        // If the holder is not laid out, 68dp is used as the width, rounded to pixels. At density
        // 3 that is 204.5, which truncates to 204.
        val itemWidth =
            holder?.itemView?.width
                ?: (
                    Resources.getSystem().displayMetrics.density *
                        68 + 0.5f
                    )
                    .toInt()
        var offset =
            owner.binding.sizeRecycler.width / 2 - itemWidth / 2
        // This moves the item a further 10dp toward the start. For example, with a 1080px list and
        // density 3: 540 − 102 = 438, minus 30 gives 408.
        offset -=
            (Resources.getSystem().displayMetrics.density * 10 + 0.5f).toInt()
        (owner.binding.sizeRecycler.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(pos, offset)
    }
}
