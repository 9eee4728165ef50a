/*
 * A click listener whose type chooses what the target is cast to and what the click does. A
 * mismatched type throws at the cast.
 */
package com.google.android.material.search

import android.view.View
import app.alvarel.TaltaLixConfigDialog
import home.HomeFragment
import com.melvovan.drararix.module.main.ui.main.MainActivity

/**
 * type 0:SearchView 点击处理
 * type 1:跳转到个人中心页面
 * 其他:AI背景配置弹窗选中最佳比例并清除尺寸选中项
 */
class j_2(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (target as SearchView).k()
            }
            1 -> {
                // The click does nothing when the fragment has no activity or its activity is not
                // a MainActivity.
                val activity = (target as HomeFragment).activity as? MainActivity ?: return
                activity.openUserCenterPage()
            }
            else -> {
                with(target as TaltaLixConfigDialog) {
                    binding!!.bestRatioTv.isChecked = true
                    // -1 leaves the size list with no selected item. notifyDataSetChanged then
                    // redraws every row, so the old highlight is cleared.
                    sizeAdapter.selectPosition = -1
                    sizeAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
