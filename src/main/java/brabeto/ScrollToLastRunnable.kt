/*
 * Brings the designer list to its last item, either animated through BottomSnapScroller or at once
 * by laying out from the end. It returns without acting when the host binding is inactive, the
 * layout manager is not a LinearLayoutManager, or the adapter has no items.
 */
package brabeto

import androidx.recyclerview.widget.LinearLayoutManager
import com.melvovan.drararix.module.main.databinding.FragmentBrabeToBinding

/*
* Runnable 执行时先判断 isBindingActive()，避免视图销毁后访问已释放的 binding
* */
class ScrollToLastRunnable(
    private val host: BrabeToFragment,
    private val smoothScroll: Boolean,
) : Runnable {
    override fun run() {
        if (!host.isBindingActive()) {
            return
        }
        val designerBinding: FragmentBrabeToBinding = host.binding!!
        val lm = designerBinding.designerRecycler.layoutManager as? LinearLayoutManager ?: return
        val adapter = host.designerAdapter
        val last = adapter.itemCount - 1
        if (last < 0) {
            return
        }
        if (smoothScroll) {
            BottomSnapScroller(host.requireContext()).apply {
                targetPosition = last
            }.also { lm.startSmoothScroll(it) }
        } else {
            // Laying out from the end shows the last item without a scroll; a list longer than the
            // screen keeps this setting after the check below.
            lm.stackFromEnd = true
            designerBinding.designerRecycler.post {
                // stackFromEnd is cleared once item 0 is fully visible.
                if (host.isViewCreated() && lm.findFirstCompletelyVisibleItemPosition() == 0) lm.stackFromEnd = false
            }
        }
    }
}
