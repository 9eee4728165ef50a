package app.cutout.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.ViewModelProvider
import app.cutout.layout.CutoutImageRetouchLayout
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import retouch2.ImageRetouchViewModel

/**
 * The retouch panel's painted area: the picture and the painted mask go through the remove-object
 * task (as the retouch screen sends them), and the panel shows the picture the task makes.
 */
class RetouchPaintCallback(private val activity: CutoutActivity) : (Bitmap, Bitmap) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(bitmap: Bitmap, mask: Bitmap) {
        val layout = activity.activeDialog as? CutoutImageRetouchLayout ?: return
        ViewModelProvider(activity)[ImageRetouchViewModel::class.java].retouchImage(
            activity,
            bitmap,
            mask,
            false,
            RetouchImageResult(layout),
            UnitResultAction() as () -> Unit
        )
    }
}
