package com.melvovan.drararix.module.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** The home list over the banner: a touch that starts on the banner above the first item goes to the banner. */
class BannerPassThroughRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    var scrollProgress = 0f
    private var bannerHeight = 0
    private var passing = false

    fun setBannerHeight(height: Int) {
        bannerHeight = height
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val first = getChildAt(0)
            val top = if (first != null && getChildAdapterPosition(first) == 0) first.top else if (first == null) paddingTop else 0
            passing = ev.y < top && ev.y < bannerHeight
        }
        return if (passing) false else super.dispatchTouchEvent(ev)
    }
}
