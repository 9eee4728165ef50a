/*
 * Sets one corner size on all four corners of the given builder and builds the model; both methods
 * give the same result.
 */
package app.billing

import com.google.android.material.shape.ShapeAppearanceModel

object ShapeAppearanceHelper {
    @JvmStatic
    fun withAllCornerSizes(cornerSize: Float, builder: ShapeAppearanceModel.Builder): ShapeAppearanceModel =
        builder.setAllCornerSizes(cornerSize).build()

    /**
     * Delegates unchanged to withAllCornerSizes.
     */
    @JvmStatic
    fun buildWithCornerSize(cornerSize: Float, builder: ShapeAppearanceModel.Builder): ShapeAppearanceModel =
        withAllCornerSizes(cornerSize, builder)
}
