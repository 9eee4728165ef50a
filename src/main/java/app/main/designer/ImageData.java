/*
 * Holder for one image: index and URL are fixed at construction, while width, height and isLoaded
 * start at 0, 0 and false and can be updated afterwards.
 */
package app.main.designer;

import androidx.privacysandbox.ads.adservices.adselection.o0_2;

public final class ImageData {
    public final int index;
    public final String imageUrl;
    /**
     * These mutable fields take part in equals and hashCode, so both results change once width,
     * height or isLoaded is set; an instance kept as a hash key keeps its old hash slot.
     */
    public int width;
    public int height;
    public boolean isLoaded;

    public ImageData(int index, String imageUrl) {
        this.index = index;
        this.imageUrl = imageUrl;
        this.width = 0;
        this.height = 0;
        this.isLoaded = false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ImageData(index=");
        sb.append(this.index);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", isLoaded=");
        return androidx.recyclerview.widget.a_2.a(sb, this.isLoaded, ')');
    }

    @Override
    public final int hashCode() {
        // Folds index, imageUrl, width, height and isLoaded with multiplier 31; the boolean adds
        // 1231 for true and 1237 for false, as Boolean.hashCode does.
        return ((((o0_2.a(this.index * 31, 31, this.imageUrl) + this.width) * 31) + this.height) * 31) + (this.isLoaded ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ImageData)) {
                return false;
            }
            ImageData imageData = (ImageData) obj;
            // imageUrl is compared with equals, so a null imageUrl on this instance throws
            // NullPointerException.
            if (this.index != imageData.index || !this.imageUrl.equals(imageData.imageUrl) || this.width != imageData.width || this.height != imageData.height || this.isLoaded != imageData.isLoaded) {
                return false;
            }
        }
        return true;
    }
}
