package app.cutout.layout

import app.cutout4.ElleRexData

class BeautyBitmapApplier(
    private val layout: CutoutBeautyLayout,
    private val params: ElleRexData
) {
    suspend fun apply() {
        // If no current bitmap comes back, the editor session is never invoked.
        layout.binding.imageEnhanceView.loadCurrentBitmap(false)?.let { bitmap ->
            layout.editorSession.invoke(
                bitmap,
                params.retouchDegree,
                params.whiteningDegree
            )
        }
    }
}
