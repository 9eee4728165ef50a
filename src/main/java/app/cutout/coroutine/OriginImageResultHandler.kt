/*
 * Sends each UiState to one of three callbacks. Loading becomes a CutSize that describes the
 * original image, Success passes on its layer, and Failure passes on its error as an Exception.
 */
package app.cutout.coroutine

import appcontext.AppContextHolder
import app.state.UiState
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer

class OriginImageResultHandler(
    private val onSizeReady: (CutSize) -> Unit,
    private val onLayerReady: (CutoutLayer) -> Unit,
    private val onError: (Exception) -> Unit,
) {
    suspend operator fun invoke(state: UiState) {
        // If a Success carries null data, this returns early and onLayerReady is never called.
        when (state) {
            is UiState.Loading -> {
                val imageSize = state.size
                val imageSource = imageSize.width
                val value = imageSize.height
                val type = AppContextHolder.instance.context
                // For example, 1920 by 1080 gives "1920x1080px". It is used as sizeTips only when
                // neither dimension is zero, and otherwise sizeTips is empty.
                val expression = "${imageSource}x${value}px"
                onSizeReady(
                    CutSize(
                        width = imageSource,
                        height = value,
                        cutSourceState = 2,
                        sizeTips = if ((imageSource == 0) || (value == 0)) "" else expression,
                        name = type.getString(R.string.key_origin_image),
                        tagRes = CutoutR.drawable.cutout_img_origin
                    )
                )
            }

            is UiState.Success -> onLayerReady(state.data ?: return)
            is UiState.Failure -> {
                onError(state.error as? Exception ?: Exception(state.error))
            }
        }
    }
}
