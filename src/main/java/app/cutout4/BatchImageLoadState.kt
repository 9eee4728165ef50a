/*
 * Models the outcome of loading one image in a batch as one of three states. Each state carries
 * the image's uniqueId, so a result can be matched to its item: a decoded bitmap, a measured
 * CutSize, or a validation failure.
 */
package app.cutout4

import android.graphics.Bitmap
import app.exception.FileValidationException
import com.melvovan.drararix.module.cutout.data.CutSize

sealed class BatchImageLoadState {

    class BitmapLoaded(

        val bitmap: Bitmap?,
        val uniqueId: String
    ) : BatchImageLoadState() {
        /**
         * Equal when the uniqueId matches and the bitmaps compare equal, two null bitmaps
         * included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BitmapLoaded) return false
            if (uniqueId != other.uniqueId) return false
            if (bitmap != other.bitmap) return false
            return true
        }

        override fun hashCode(): Int {
            var result = uniqueId.hashCode()
            result = 31 * result + (bitmap?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BitmapLoaded(uniqueId=$uniqueId, bitmap=$bitmap)"
        }
    }

    data class SizeLoaded(val uniqueId: String, val calneMex: CutSize) : BatchImageLoadState()

    data class LoadError(val uniqueId: String, val ex: FileValidationException) : BatchImageLoadState()
}
