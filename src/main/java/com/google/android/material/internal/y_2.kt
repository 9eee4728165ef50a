/*
 * A Runnable that takes a target and an integer type and casts the target to a concrete class
 * chosen by the type. A type that does not match the class of the target fails with a
 * ClassCastException at the cast.
 */
package com.google.android.material.internal

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import app.guide.SolnoNorFragment

/**
 * type 0:拉起输入法
 * type 1:图层面板切换动画
 * 其他:引导视频页面未销毁时隐藏封面图
 */
class y_2(
    val target: Any,
    val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                with(target as View) {
                    // SHOW_IMPLICIT requests the keyboard without forcing it. The !! assumes the
                    // input method service exists.
                    val inputMethodManager = ContextCompat.getSystemService(context, InputMethodManager::class.java)!!
                    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            1 -> {
                with(target as CutoutActivity) {
                    animateSheetSwitch(
                        6,
                        binding.layersSheetLayout,
                        binding.functionContainerSheetLayout
                    )
                }
            }
            else -> {
                with(target as SolnoNorFragment) {
                    // Returns early once the fragment's view is gone, before the binding!!
                    // dereference below.
                    if (viewDestroyed) return
                    val coverImage = binding!!.coverImage
                    // Changes the visibility only when the cover is still showing.
                    if (coverImage.isVisible) {
                        coverImage.visibility = View.GONE
                    }
                }
            }
        }
    }
}
