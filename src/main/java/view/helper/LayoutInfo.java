/*
 * Holds scale and translation values as a value object. equals, hashCode and toString each also
 * carry a rotation slot that is always 0, so these values behave as if rotation were a fixed
 * field.
 */
package view.helper;

import util.FloatMath;

public final class LayoutInfo {
    public float scaleX;
    public float scaleY;
    public float translationX;
    public float translationY;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LayoutInfo)) return false;
        LayoutInfo that = (LayoutInfo) other;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0 apart from -0.0,
        // which keeps equals consistent with the bit-based hashCode.
        return Float.compare(this.scaleX, that.scaleX) == 0
                && Float.compare(this.scaleY, that.scaleY) == 0
                && Float.compare(0, 0) == 0
                && Float.compare(this.translationX, that.translationX) == 0
                && Float.compare(this.translationY, that.translationY) == 0;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in order with multiplier 31 through FloatMath.mixHash, and the
        // constant 0 is mixed in at the rotation position.
        int result = Float.floatToIntBits(scaleX) * 31;
        result = FloatMath.mixHash(this.scaleY, result, 31);
        result = FloatMath.mixHash(0, result, 31);
        result = FloatMath.mixHash(this.translationX, result, 31);
        return Float.floatToIntBits(this.translationY) + result;
    }

    @Override
    public final String toString() {
        // Rotation is always printed as 0.0, matching the constant used in equals and hashCode.
        return "LayoutInfo(scaleX=" + scaleX + ", scaleY=" + scaleY +
               ", rotation=0.0, translationX=" + translationX +
               ", translationY=" + translationY + ")";
    }
}
