package app.enhance

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.cutout.model.AiStyleData
import appcontext.AppContextHolder
import cutout.CutoutSdk
import cutout.aiEnhanceFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import result.CutoutResult

/*
 * The runs of AiEnhanceViewModel: its styles, and the AI enhance task, whose states go to mutableState.
 */

/** Hands the enhance styles to [onLoaded]. */
fun AiEnhanceViewModel.fetchStyle(context: Context, onLoaded: (List<AiStyleData>) -> Unit) {
    onLoaded(loadStyleDataCoroutine(context))
}

/**
 * Runs the AI enhance task on the picture at [uri] with the theme [enhanceType]: RetouchLoading when it starts, then
 * the picture and its enhanced copy, or the error, then Idle once it ends either way. Without a picture nothing runs.
 */
fun AiEnhanceViewModel.enhanceImage(uri: Uri?, enhanceType: Int) {
    val source = uri ?: return
    val context = AppContextHolder.getInstance().getContext()
    aiEnhanceFlow(context, source, CutoutSdk.getInstance(), enhanceType)
        .flowOn(Dispatchers.IO)
        .onStart(AiEnhanceStartCoroutine(this, null) as suspend FlowCollector<CutoutResult<*>>.() -> Unit)
        .catch(AiEnhanceStartErrorCoroutine(this, null) as suspend FlowCollector<CutoutResult<*>>.(Throwable) -> Unit)
        .onEach(AiEnhanceStartStateCoroutine(this, null) as suspend (CutoutResult<*>) -> Unit)
        .onCompletion(
            AiEnhanceStartErrorEmitCoroutine(this, null) as suspend FlowCollector<CutoutResult<*>>.(Throwable?) -> Unit
        )
        .launchIn(viewModelScope)
}
