package app.cutout.support

import android.view.View
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import extensions.setCurrentItem
import home.HomeFragment

/**
 * 按 kind 分派的 Runnable：
 *   - kind 0：CutoutLoadingView — updateProgress 延迟回调
 *     (记录日志；尚未完成且 cutoutLayer 不为空时通知 listener 并标记 resultDelivered)
 *   - 其他：HomeFragment       — banner 自动滚动
 *     (binding 有效且无待处理的 AI 编辑时滚动到下一页并重新安排自动滚动)
 */
class ProgressDelayRunnable(
    val target: View.OnClickListener,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = target as CutoutLoadingView
                // The log shows the state at the moment the delayed task runs.
                val isDone = view.resultDelivered
                val isLayerNull = view.cutoutLayer == null
                Logger.d(
                    "CutoutLoadingView",
                    "updateProgress delay, isProgressDone: "
                            + isDone + ", cutoutLayer is null: " + isLayerNull
                )
                // onLayerUpdated fires at most once while resultDelivered stays true. With a null
                // layer nothing is marked, so a later run can still deliver.
                if (!view.resultDelivered) {
                    val layer = view.cutoutLayer
                    if (layer != null) {
                        view.listener?.onLayerUpdated(view.taskId, layer)
                        // Set even when listener is null, so that layer is never delivered.
                        view.resultDelivered = true
                    }
                }
            }
            else -> {
                val fragment = target as HomeFragment
                if (fragment.isBindingActive && !fragment.hasTorteTroPending) {
                    val viewBinding = fragment.binding as FragmentNewHomeBinding
                    val vp = viewBinding.bannerPager
                    // Advances one page over 800ms and then reschedules. The loop stops once the
                    // binding is inactive or an AI edit is pending.
                    vp.setCurrentItem(vp.getCurrentItem() + 1, 800L)
                    fragment.startBannerAutoScroll()
                }
            }
        }
    }
}
