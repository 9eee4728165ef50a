package cutout.resize.vm

import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import base.BaseViewModel
import com.melvovan.drararix.lib.base.R.string
import com.melvovan.drararix.module.cutout.R.drawable
import com.melvovan.drararix.module.cutout.data.CutSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import app.cutout.model.BatchImageResult
import app.cutout.model.LoadResult

class ModifyImageSizeViewModel : BaseViewModel() {
    val sourceFlow = MutableStateFlow<LoadResult>(LoadResult.Idle())
    /**
     * Replay is 0, so a subscriber joining while sharing is active gets no current value, only
     * later changes.
     */
    val stateFlow: SharedFlow<LoadResult> = sourceFlow
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    //批量尺寸修改
    val imageInfoFlow =
        MutableStateFlow<BatchImageResult>(
            BatchImageResult.PendingImage(
                "",
                CutSize(
                    0,
                    0,
                    formatId = 2,
                    size = "",
                    title = AppContextHolder.Companion.provider.context.getString(string.key_origin_image),
                    icon = drawable.cutout_img_origin,
                )
            )
        )
    val imageInfoStateFlow: SharedFlow<BatchImageResult> = imageInfoFlow
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
}
