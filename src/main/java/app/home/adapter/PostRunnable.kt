/*
 * Runs one of three posted UI jobs, chosen by type, and casts first and second to the pair each
 * job expects. A wrong pairing throws ClassCastException. Type 0 fixes a sticky header's pager
 * height once the pager has been measured. Type 1 replaces an ImageRenderer's texture with one
 * built from a bitmap. Any other type may turn off stackFromEnd on a list.
 */
package app.home.adapter

import brabeto.BrabeToFragment
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.libopengl.ImageRenderer
import texture.BitmapTexture

/** Runnable shared by several posted actions; [type] selects which one runs on [first] and [second]. */
class PostRunnable(
    val type: Int,
    val first: Any,
    val second: Any
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val holder = first as HomeUnifiedAdapter.StickyHeaderViewHolder
                val adapter = second as HomeUnifiedAdapter
                val binding = holder.binding
                // The stored height is measured only while the first page is shown.
                if (binding.viewPager.currentItem == 0) {
                    val measuredHeight = binding.viewPager.measuredHeight
                    // The stored height can grow but never shrink. If 600 is stored and 550 is
                    // measured, nothing changes; if 650 is measured, 650 is stored, applied to the
                    // pager and reported.
                    if (measuredHeight >= adapter.pagerHeight) {
                        adapter.pagerHeight = measuredHeight
                        Log.d("HomeUnifiedAdapter", "Initial pager height: $measuredHeight")
                        val viewPager: View = binding.viewPager
                        viewPager.updateLayoutParams { height = measuredHeight }
                        adapter.onPagerHeightChanged(measuredHeight)
                    }
                }
            }
            1 -> {
                val renderer = first as ImageRenderer
                val bitmap = second as Bitmap
                // The old texture is released and cleared first, so the renderer does not keep
                // pointing at a freed texture while the new one is built.
                renderer.texture?.release()
                renderer.texture = null
                val texture = BitmapTexture(bitmap)
                // The view gets the bitmap's size before the texture is attached, so the image is
                // drawn at that size.
                renderer.renderView.setImageSize(texture.width, texture.height)
                renderer.texture = texture
            }
            else -> {
                val fragment = first as BrabeToFragment
                val layoutManager = second as LinearLayoutManager
                // stackFromEnd is turned off only if the fragment's view exists and the top item
                // is fully visible; otherwise the layout is left unchanged.
                if (fragment.isViewCreated() && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    layoutManager.stackFromEnd = false
                }
            }
        }
    }
}
