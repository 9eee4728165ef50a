/*
 * Fixes the header pager's height once it has been measured on its first page. It keeps the
 * largest height seen in the owner's shared pagerHeight field, and hands that height to the
 * owner's onTemplateClick callback.
 */
package app.home.adapter

import android.util.Log

class PagerHeightRunnable(val holder: HomeStickyAdapter.HeaderViewHolder, val owner: HomeStickyAdapter)  : Runnable {
    override fun run() {
        val binding = holder.binding
        if (binding.viewPager.currentItem == 0) {
            val height = binding.viewPager.measuredHeight
            // Using >= means an equal height re-applies the layout params and fires the callback
            // again, while a smaller measurement is ignored, so pagerHeight never shrinks.
            if (height >= owner.pagerHeight) {
                owner. pagerHeight = height
                Log.d("HomeUnifiedAdapter", "Initial pager height: $height")
                val viewPager = binding.viewPager
                viewPager.layoutParams = viewPager.layoutParams.apply {
                    this.height = height
                }
                owner.onTemplateClick.invoke(height)
            }
        }
    }
}
