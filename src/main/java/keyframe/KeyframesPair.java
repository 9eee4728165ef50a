/*
 * Holder with final fields pairing an optional ShapeTransformData with an optional TextRangeData;
 * either may be null and both are stored as given.
 */
package keyframe;

import androidx.annotation.Nullable;

public final class KeyframesPair {
    @Nullable
    public final ShapeTransformData transformData;
    @Nullable
    public final TextRangeData textData;

    public KeyframesPair(@Nullable ShapeTransformData shapeTransformData, @Nullable TextRangeData textRangeData) {
        this.transformData = shapeTransformData;
        this.textData = textRangeData;
    }
}
