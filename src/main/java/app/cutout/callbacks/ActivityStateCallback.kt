/*
 * Dispatches a one-argument callback by kind: kind 0 installs the argument as the AI-generated
 * selected layer of a CutoutActivity, and any other kind forwards it as CombinedLoadStates to a
 * new HistoryLoadStateCallback. Activity and argument must match the kind, or the casts throw
 * ClassCastException.
 */
package app.cutout.callbacks

import androidx.paging.CombinedLoadStates
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.data.CutoutLayer
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import app.cutout.raldera.HistoryLoadStateCallback

/** Callback shared by [CutoutActivity] (AI-generated layer) and [AIImageHistoryActivity] (paging load state), selected by [kind]. */
class ActivityStateCallback(val activity: BaseActivity<*>, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg0: Any?) { when (kind) {
        // The pending flag is set and any crop is cancelled before the layer is flagged and handed
        // to the transform view.
        0 -> { val a = activity as CutoutActivity; val layer = arg0 as CutoutLayer; a.pendingAiLayer = true; a.cancelCrop(); val tfv = a.binding.transformView; layer.setAIGenerateImage(true); tfv.updateSelectedLayer(layer) }
        else -> HistoryLoadStateCallback(activity as AIImageHistoryActivity).invoke(arg0 as CombinedLoadStates)
    } }
}
