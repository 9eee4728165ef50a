/*
 * Holds one process-wide, mutable set of nullable cutout state (source bitmap, parameters, result,
 * info and layer) that callers read and overwrite directly, with no reset of its own.
 */
package app.cutout3

import android.graphics.Bitmap
import app.cutout4.LorroVexItem
import app.cutout4.BatchEnhanceItem
import app.cutout4.TransformRecord
import com.melvovan.drararix.module.cutout.data.CutoutLayer

class CutoutSession {
    var bitmap: Bitmap? = null

    var cutoutParams: BatchEnhanceItem? = null

    var cutoutResult: TransformRecord? = null

    var cutoutInfo: LorroVexItem? = null

    var layer: CutoutLayer? = null

    companion object {
        @Volatile
        private var instance: CutoutSession? = null

        fun getInstance(): CutoutSession {
            // Double-checked locking: the @Volatile read skips the lock once the instance exists,
            // and the second check inside the lock stops two threads from each creating one.
            return instance ?: synchronized(this) {
                instance ?: CutoutSession().also { instance = it }
            }
        }
    }
}
