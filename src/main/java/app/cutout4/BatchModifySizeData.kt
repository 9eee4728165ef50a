/*
 * Holds the per-image record for batch resizing: the fixed uuid and source Uri, the current and
 * previous CutSize, two integer state slots, an optional CutSize snapshot, and the loaded and
 * cropped bitmaps. Every property, mutable ones included, takes part in equals, hashCode and
 * toString.
 */
package app.cutout4

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.data.CutSize

class BatchModifySizeData(
    val uuid: String,
    val imageUri: Uri,
    var cutSize: CutSize,
    var preCutSize: CutSize,
) {
    /**
     * Both state slots start at 0, and the optional snapshot and bitmaps start null.
     */
    var currentState: Int = 0
    var tempState: Int = 0
    var originalCutSize: CutSize? = null
    var imageBitmap: Bitmap? = null
    var croppedBitmap: Bitmap? = null

    /**
     * Every var is compared, so changing cutSize, a state slot or a bitmap changes equality and
     * the hash. An instance held in a hash-based collection must not be mutated while it is there.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchModifySizeData) return false

        if (uuid != other.uuid) return false
        if (imageUri != other.imageUri) return false
        if (cutSize != other.cutSize) return false
        if (preCutSize != other.preCutSize) return false
        if (currentState != other.currentState) return false
        if (tempState != other.tempState) return false
        if (originalCutSize != other.originalCutSize) return false
        if (imageBitmap != other.imageBitmap) return false
        if (croppedBitmap != other.croppedBitmap) return false

        return true
    }

    /**
     * Folds each property in with the multiply-by-31 step; null optionals add 0, and the Int state
     * slots are added as they are.
     */
    override fun hashCode(): Int {
        var result = uuid.hashCode()
        result = 31 * result + imageUri.hashCode()
        result = 31 * result + cutSize.hashCode()
        result = 31 * result + preCutSize.hashCode()
        result = 31 * result + currentState
        result = 31 * result + tempState
        result = 31 * result + (originalCutSize?.hashCode() ?: 0)
        result = 31 * result + (imageBitmap?.hashCode() ?: 0)
        result = 31 * result + (croppedBitmap?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatchModifySizeData(" +
               "uuid=$uuid, " +
               "imageUri=$imageUri, " +
               "cutSize=$cutSize, " +
               "preCutSize=$preCutSize, " +
               "currentState=$currentState, " +
               "tempState=$tempState, " +
               "originalCutSize=$originalCutSize, " +
               "imageBitmap=$imageBitmap, " +
               "croppedBitmap=$croppedBitmap" +
               ")"
    }
}
