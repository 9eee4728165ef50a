package app.cutout.layout

import app.cutout4.ElleRexData

class BeautyBitmapApplier(
    private val layout: CutoutBeautyLayout,
    private val params: ElleRexData
) {
    suspend fun apply() {
        // Each option is made from the panel's picture; without one startBeauty is never
        // invoked.
        layout.binding.imageEnhanceView.currentImageInfo?.originalImageBitmap?.let { bitmap ->
            layout.startBeauty.invoke(
                bitmap,
                params.retouchDegree,
                params.whiteningDegree
            )
        }
    }
}
