/*
 * Fetches the sheet's preview bitmap on the IO dispatcher and shows it in the sheet's image view.
 * A missing listener, a null bitmap or a thrown exception leaves the view unchanged.
 */
package app.cutout.enhance

import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetSaveImageNew1Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadPreviewImage(
    val sheet: SaveImageSheet
) {

    suspend fun load() {
        val bitmap = withContext(Dispatchers.IO) {
            try {
                sheet.listener?.getPreviewBitmap()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        // The cast needs a non-null binding of this exact type, or it throws.
        bitmap?.let {
            (sheet.binding!! as CutoutBottomSheetSaveImageNew1Binding).imageView
                .setImageBitmap(it)
        }
    }
}
