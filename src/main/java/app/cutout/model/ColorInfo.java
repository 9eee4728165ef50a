/*
 * Holder pairing a color value with a color type; equality and hash use both fields, and color can
 * be changed after construction.
 */
package app.cutout.model;

public final class ColorInfo {

    /**
     * Mutable yet part of hashCode: changing it while the object is a key in a hash map or set
     * hides it from lookups.
     */
    public int color;
    public final int colorType;

    public ColorInfo(int color, int colorType) {
        this.color = color;
        this.colorType = colorType;
    }


    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ColorInfo) {
                ColorInfo info = (ColorInfo)other;
                if (this.color == info.color && this.colorType == info.colorType) {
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
        // e.g. color 2 and type 3 give 2*31+3 = 65; int overflow just wraps.
        return this.color * 31 + this.colorType;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        return builder.append("ColorInfo(color=").append(this.color).append(", colorType=").append(this.colorType).append(')').toString();
    }
}
