package app.cutout.enhance2

import app.cutout4.ImageFilterData
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function-reference wrapper whose receiver must be a PhotoEnhanceActivity; invoke casts it and
 * throws ClassCastException otherwise.
 */
class PhotoEnhanceResultUpdater(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ImageFilterData, Unit> {

    override fun invoke(enhanceResultData: ImageFilterData) {

        val activity = this.receiver as PhotoEnhanceActivity
        // Without image info the filter result is dropped and the view stays unchanged.
        val imageInfo = activity.getEnhanceImageInfo() ?: return
        // An empty LUT path marks the result as LUT-free, though the path is still copied.
        val usedLut = enhanceResultData.filterLutAssetPath.isNotEmpty()
        val newImageInfo = when (imageInfo.enhanceImageType) {
            1 -> {
                imageInfo.copy(
                    isUsedLut = usedLut,
                    filterId = enhanceResultData.filterName,
                    filterLutAssetPath = enhanceResultData.filterLutAssetPath
                )
            }

            else -> {
                imageInfo.copy(
                    isUsedLut = usedLut,
                    filterId = enhanceResultData.filterName,
                    filterLutAssetPath = enhanceResultData.filterLutAssetPath
                )
            }
        }

        activity.binding.enhanceView.setImageInfo(newImageInfo, 4)
    }

}
