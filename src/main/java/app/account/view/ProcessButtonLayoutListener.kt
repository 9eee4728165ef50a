/*
 * A one-shot layout listener that limits the process button's title width to the space its content
 * area leaves beside the description and a 16dp gap.
 */
package app.account.view

import android.content.res.Resources
import android.view.View
import com.melvovan.drararix.lib.base.view.AIProcessButton

class ProcessButtonLayoutListener(
    val processButton: AIProcessButton
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Unregistering first makes it run once, because setting maxWidth can cause another layout
        // that would call it again. Example: width 400, 16 padding each side, a 100 description
        // and density 2 give 368 - 100 - 32 = 236.
        view.removeOnLayoutChangeListener(this)

        // 计算内容区域宽度，去除 paddingStart 和 paddingEnd
        val contentWidth = view.width - view.paddingStart - view.paddingEnd

        // 计算剩余宽度：内容宽度 - desc 宽度 - 间距
        val availableWidth = contentWidth - processButton.binding.descTv.width -
                (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()

        // 设置 title 最大宽度
        processButton.binding.titleTv.maxWidth = availableWidth
    }
}
