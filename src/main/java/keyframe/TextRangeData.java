/*
 * Holder for three optional integer keyframe sets plus a ShapeDataGroup, stored in final fields in
 * argument order.
 */
package keyframe;

import androidx.annotation.Nullable;

import content.ShapeDataGroup;

public final class TextRangeData {
    @Nullable
    public final IntegerKeyframes startValue;
    @Nullable
    public final IntegerKeyframes endValue;
    @Nullable
    public final IntegerKeyframes midValue;
    public final ShapeDataGroup shapeData;

    public TextRangeData(@Nullable IntegerKeyframes integerKeyframes, @Nullable IntegerKeyframes integerKeyframes2, @Nullable IntegerKeyframes integerKeyframes3, ShapeDataGroup shapeDataGroup) {
        this.startValue = integerKeyframes;
        this.endValue = integerKeyframes2;
        this.midValue = integerKeyframes3;
        this.shapeData = shapeDataGroup;
    }
}
