package app.cutout.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.cutout.AiRetouchCoroutine
import cutout.CutoutSdk
import app.cutout.coroutine.AiRetouchFlow
import app.cutout.coroutine.RetouchErrorHandler
import app.cutout.coroutine.RetouchResultHandler
import app.cutout.enhance.SaveDialogFragment
import app.cutout.enhance.SavedUrisHandler
import app.cutout.layout.CollectFlowLauncher
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * 合并的 Lambda：统一处理 AI Retouch 启动 / SaveDialogFragment 保存结果
 *
 * 分发逻辑：
 *   kind=0 → target 是 CutoutActivity，以位图启动 AI Retouch 流程
 *   其他   → target 是 SaveDialogFragment，处理保存得到的 uris
 */
class CutoutBitmapDispatchLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * kind decides the type of both target and value; a mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        if (kind != 0) {
            // saveDialogFragment：处理媒体保存结果
            SavedUrisHandler(target as SaveDialogFragment<*>).invoke(value)
        } else {
            // CutoutActivity：启动 AI Retouch 流程
            val activity = target as CutoutActivity
            val bitmap = value as Bitmap
            val viewModel = activity.cutoutViewModel
            val resultCallback = CacheInfoCallback(activity)
            val errorCallback = RetouchFailureCallback(activity)
            val retouchFlow = AiRetouchFlow(flow { AiRetouchCoroutine(CutoutSdk.getInstance(), bitmap, activity, this) })
                .flowOn(Dispatchers.IO)
                .catch(RetouchErrorHandler(errorCallback))
            // The job is kept in retouchJob; a new call replaces the reference without cancelling
            // the earlier job here.
            viewModel.retouchJob = CollectFlowLauncher(retouchFlow, RetouchResultHandler(resultCallback), 1)
                .launchIn(viewModel.viewModelScope)
        }
    }
}
