/*
 * Immutable value that holds one output aspect-ratio choice: its list index, label, drawable
 * resource and pixel size. Equality covers all five fields.
 */
package ai.painting;

public final class PaintingRatioData {
    public final int index;
    public final String name;
    public final int ratioResId;
    public final int outputWidth;
    public final int outputHeight;

    /**
     * The parameters list name before index, which is the reverse of the field order.
     */
    public PaintingRatioData(String name, int index, int ratioResId, int outputWidth, int outputHeight) {
        this.index = index;
        this.name = name;
        this.ratioResId = ratioResId;
        this.outputWidth = outputWidth;
        this.outputHeight = outputHeight;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaintingRatioData)) {
            return false;
        }
        PaintingRatioData paintingRatioData = (PaintingRatioData) obj;
        // name is dereferenced here and in hashCode, so it must not be null.
        return this.index == paintingRatioData.index && this.name.equals(paintingRatioData.name) && this.ratioResId == paintingRatioData.ratioResId && this.outputWidth == paintingRatioData.outputWidth && this.outputHeight == paintingRatioData.outputHeight;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields together with a multiplier of 31 and wraps on overflow. For example,
        // index 1, name hash 5, ratioResId 2, width 3 and height 4 give 36, then 1118, then 34661,
        // then 1074495.
        return (((((this.index * 31 + this.name.hashCode()) * 31 + this.ratioResId) * 31) + this.outputWidth) * 31) + this.outputHeight;
    }

    @Override // java.lang.Object
    public final String toString() {
        return new StringBuilder("PaintingRatioData(index=").append(this.index).append(", name=")
                .append(this.name).append(", ratioResId=").append(this.ratioResId).append(", outputWidth=").append(this.outputWidth)
                .append(", outputHeight=").append(this.outputHeight).append(')').toString();
    }
}
