/*
 * Holds the resize screen's state in two state flows, one for single-image loads and one for batch
 * size loading, and exposes each through shareIn as a read-side flow. loadImage drives the
 * single-image path: it runs loadImageInfo on the IO dispatcher and hands errors, each result and
 * completion to handler objects.
 */
package cutout.resize.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import viewmodel.BaseViewModel
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.data.CutSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import app.cutout4.BatchImageLoadState
import app.cutout.model.LoadResult

class ModifyImageSizeViewModel : BaseViewModel() {
    @JvmField
    val sourceFlow = MutableStateFlow<LoadResult>(LoadResult.Idle())
    /**
     * With replay 0 and WhileSubscribed, sharing starts with the first subscriber. A collector
     * that joins while sharing is already active sees only values set after it joins, not the
     * current one.
     */
    val stateFlow: SharedFlow<LoadResult> = sourceFlow
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    //批量尺寸修改
    @JvmField
    val imageInfoFlow =
        MutableStateFlow<BatchImageLoadState>(
            BatchImageLoadState.SizeLoaded(
                "",
                CutSize(
                    0,
                    0,
                    type = 2,
                    desc = "",
                    name = AppContextHolder.Companion.provider.context.getString(string.key_origin_image),
                    resId = drawable.cutout_img_origin,
                )
            )
        )
    /**
     * imageInfoFlow starts with a SizeLoaded that has an empty path and a 0x0 size under the
     * origin-image title, and it is shared the same way as stateFlow.
     */
    val imageInfoStateFlow: SharedFlow<BatchImageLoadState> = imageInfoFlow
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Reads the picture's size and then the picture (loadImageInfo) off the main thread, and
     * publishes each result, a failure and the end in sourceFlow.
     */
    @Suppress("UNCHECKED_CAST")
    fun loadImage(uri: Uri) {
        // flowOn moves only loadImageInfo to IO; catch, onEach and onCompletion run on
        // viewModelScope's dispatcher. Each call starts its own collection, and its Job is not
        // kept.
        flow { loadImageInfo(uri) }
            .flowOn(Dispatchers.IO)
            .catch(LoadImageInfoErrorHandler(this, null) as suspend FlowCollector<LoadResult>.(Throwable) -> Unit)
            .onEach(LoadImageInfoUpdater(this, null) as suspend (LoadResult) -> Unit)
            .onCompletion(LoadImageInfoCompletion(this, null) as suspend FlowCollector<LoadResult>.(Throwable?) -> Unit)
            .launchIn(viewModelScope)
    }
}
