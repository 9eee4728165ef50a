/*
 * Holder for five optional keyframe sets, each kept in a final field; any of them may be null.
 */
package keyframe;

import androidx.annotation.Nullable;

public final class ShapeTransformData {
    @Nullable
    public final OpacityKeyframes startX;
    @Nullable
    public final OpacityKeyframes startY;
    @Nullable
    public final ShapeKeyframes startScale;
    @Nullable
    public final ShapeKeyframes endScale;
    @Nullable
    public final IntegerKeyframes rotation;

    /**
     * Fields are filled in argument order: the two OpacityKeyframes go to startX and startY, the
     * two ShapeKeyframes to startScale and endScale, and the IntegerKeyframes to rotation.
     */
    public ShapeTransformData(@Nullable OpacityKeyframes opacityKeyframes, @Nullable OpacityKeyframes opacityKeyframes2, @Nullable ShapeKeyframes shapeKeyframes, @Nullable ShapeKeyframes shapeKeyframes2, @Nullable IntegerKeyframes integerKeyframes) {
        this.startX = opacityKeyframes;
        this.startY = opacityKeyframes2;
        this.startScale = shapeKeyframes;
        this.endScale = shapeKeyframes2;
        this.rotation = integerKeyframes;
    }
}
