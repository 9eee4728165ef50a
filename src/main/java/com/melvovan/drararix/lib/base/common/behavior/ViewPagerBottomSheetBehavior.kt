package com.melvovan.drararix.lib.base.common.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet behaviour of the editor's menu sheets, whose pages sit in a ViewPager. Declared
 * on a CoordinatorLayout child with app:layout_behavior.
 */
class ViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Told of each state the sheet settles in.
     */
    var stateListener: ((Int) -> Unit)? = null

    /**
     * The menu layout its screen last sized the sheet for.
     */
    var previousState = 0

    init {
        addBottomSheetCallback(StateListenerCallback(this))
    }

    /**
     * Hands each new state to the behaviour's stateListener.
     */
    class StateListenerCallback(private val behavior: ViewPagerBottomSheetBehavior<*>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            behavior.stateListener?.invoke(newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * A sheet callback that addBottomSheetCallback takes.
     */
    abstract class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback()

    companion object {
        /**
         * The behaviour of a CoordinatorLayout child that declares this behaviour; anything else
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun <V : View> from(view: V): ViewPagerBottomSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? ViewPagerBottomSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior")
        }
    }
}
