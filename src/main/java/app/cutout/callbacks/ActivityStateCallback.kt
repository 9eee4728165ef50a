package app.cutout.callbacks

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import app.user.UserManager
import app.view.anim.ViewUtils

/** Callback shared by [CutoutActivity] (AI-generated layer) and [AIImageHistoryActivity] (paging load state), selected by [kind]. */
class ActivityStateCallback(val activity: BaseActivity<*>, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg0: Any?) { when (kind) {
        // For kind 0 the argument must be a CutoutLayer. It is flagged as AI-generated before
        // becoming the selected layer.
        0 -> { val a = activity as CutoutActivity; val layer = arg0 as CutoutLayer; a.pendingAiLayer = true; a.cancelCrop(); val tfv = a.binding.transformView; layer.setAIGenerateImage(true); tfv.updateSelectedLayer(layer) }
        else -> { val a = activity as AIImageHistoryActivity; val states = arg0 as CombinedLoadStates
                // When logged in, the loader shows only while the source refresh is loading and
                // the list is empty. The empty state shows once refresh has finished or failed
                // with no items.
                val isLoggedIn = UserManager.get().isLoggedIn
        // Logged-out users always get the empty state and no loader, regardless of the paging
        // states.
        if (!isLoggedIn) { ViewUtils.showLoading(a.binding.loadingView, false); a.updateEmptyState(true) }
        else { ViewUtils.showLoading(a.binding.loadingView, states.source.refresh is LoadState.Loading &&
            a.adapter.itemCount == 0); a.updateEmptyState((states.refresh is LoadState.NotLoading || states.refresh is LoadState.Error) &&
            a.adapter.itemCount == 0) } }
    } }
}
