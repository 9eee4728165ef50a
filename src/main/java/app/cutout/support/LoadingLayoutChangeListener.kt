/*
 * Watches the loading view's layout. When the laid-out width leaves too little room for the close
 * button and margin on both sides, it posts a CloseButtonRunnable to the root view.
 */
package app.cutout.support

import android.content.res.Resources
import android.view.View
import app.file.ScreenUtils

class LoadingLayoutChangeListener(
    val host: CutoutLoadingView
): View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // 布局宽度超过屏幕宽度减去两侧(关闭按钮宽度+46dp)时，投递到根视图处理
        val delta = right - left
        val closeWidth = host.binding.closeIv.measuredWidth
        val screenWidth = ScreenUtils.getScreenWidth()
        // Example: a screen width of 1080, closeWidth 100 and density 3 give 46dp = 138. The
        // threshold is then 1080 - (100+138)*2 = 604, so any width above 604 posts. The post runs
        // the handler after the current layout pass rather than inside it.
        if (delta > screenWidth - (closeWidth + (Resources.getSystem().displayMetrics.density * 46 + 0.5f).toInt()) * 2) {
            host.binding.root.post(CloseButtonRunnable(host, 0))
        }
    }
}
