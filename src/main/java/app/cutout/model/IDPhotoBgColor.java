/*
 * Immutable description of an ID-photo background: start and end colors and whether the gradient
 * is radial, with value equality over all three.
 */
package app.cutout.model;

public final class IDPhotoBgColor {
    public final int startColor;
    public final int endColor;
    public final boolean isRadialGradient;

    public IDPhotoBgColor(int startColor, int endColor, boolean isRadialGradient) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.isRadialGradient = isRadialGradient;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof IDPhotoBgColor) {
                IDPhotoBgColor photoBgColor = (IDPhotoBgColor)other;
                // Two backgrounds with the same colors but different gradient kinds are not equal.
                if (this.startColor == photoBgColor.startColor && this.endColor == photoBgColor.endColor && this.isRadialGradient == photoBgColor.isRadialGradient) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The flag uses Boolean.hashCode's 1231 and 1237; e.g. start 1, end 2 and radial true give
        // (31+2)*31+1231 = 2254.
        return (this.startColor * 31 + this.endColor) * 31 + (isRadialGradient ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("IDPhotoBgColor(startColor=").append(this.startColor).append(", endColor=").append(this.endColor).append(", isRadialGradient=").append(this.isRadialGradient).append(')').toString();
    }
}
