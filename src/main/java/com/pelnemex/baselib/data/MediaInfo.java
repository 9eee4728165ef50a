/*
 * Carries the media details of a template layer read from JSON with Gson: an aspect string, the
 * cutout path, and an integer height and width under the keys h and w. Material reads the path,
 * width and height to build a CutoutLayer, and nests this object in its own parcel by calling
 * writeToParcel and CREATOR directly. The parcel order is aspect, cutoutPath, height, width, and
 * the creator reads it back into the matching constructor parameters in that same order.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class MediaInfo implements Parcelable {
    public static final Creator<MediaInfo> CREATOR = new Creator<MediaInfo>() {
        @Override
        public MediaInfo createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The reads go straight into the constructor, which rejects a null aspect or
            // cutoutPath; a parcel produced by writeToParcel meets those checks because both
            // strings were non-null when written.
            return new MediaInfo(parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public MediaInfo[] newArray(int size) {
            return new MediaInfo[size];
        }
    };
    @SerializedName("aspect")
    private final String aspect;

    @SerializedName("cutoutPath")
    private final String cutoutPath;

    @SerializedName("h")
    private final int height;

    @SerializedName("w")
    private final int width;

    /**
     * Height comes before width, matching the parcel order; a positional caller who swaps them
     * transposes the size.
     */
    public MediaInfo(String aspect, String cutoutPath, int height, int width) {
        Intrinsics.checkNotNullParameter(aspect, "aspect");
        Intrinsics.checkNotNullParameter(cutoutPath, "cutoutPath");
        this.aspect = aspect;
        this.cutoutPath = cutoutPath;
        this.height = height;
        this.width = width;
    }

    public final String getCutoutPath() {
        return this.cutoutPath;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaInfo)) return false;
        MediaInfo mediaInfo = (MediaInfo) o;
        if (!Intrinsics.areEqual(this.aspect, mediaInfo.aspect)) return false;
        if (!Intrinsics.areEqual(this.cutoutPath, mediaInfo.cutoutPath)) return false;
        if (this.height != mediaInfo.height) return false;
        if (this.width != mediaInfo.width) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so objects that are equal always share a hash.
        int result = this.aspect.hashCode();
        result = 31 * result + this.cutoutPath.hashCode();
        result = 31 * result + this.height;
        result = 31 * result + this.width;
        return result;
    }

    @Override
    public String toString() {
        return "MediaInfo(aspect=" + this.aspect + ", cutoutPath=" + this.cutoutPath + ", " + "h=" + this.height + ", w=" + this.width + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.aspect);
        out.writeString(this.cutoutPath);
        out.writeInt(this.height);
        out.writeInt(this.width);
    }
}
