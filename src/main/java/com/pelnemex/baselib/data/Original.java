/*
 * Holds an image's height, URL and width, read by Gson from the JSON keys height, url and width,
 * and carries them across Android Parcels. writeToParcel and CREATOR.createFromParcel must handle
 * the same three values in the same order: int, string, int. Thumbnails nests one of these behind
 * a presence flag. equals and hashCode use all three fields, so instances with equal values match
 * as map or set keys.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class Original implements Parcelable {
    public static final Creator<Original> CREATOR = new Creator<Original>() {
        @Override
        public Original createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the reads happen in height, url, width
            // order, which matches writeToParcel.
            return new Original(parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public Original[] newArray(int size) {
            return new Original[size];
        }
    };

    @SerializedName("height")
    private final int height;

    @SerializedName("url")
    private final String url;

    @SerializedName("width")
    private final int width;

    /**
     * When Gson builds the object through this constructor, any JSON key that is missing keeps its
     * default here.
     */
    public Original() {
        this(0, "", 0);
    }

    public Original(int height, String url, int width) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.height = height;
        this.url = url;
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Original)) {
            return false;
        }
        Original original = (Original) obj;
        if (this.height != original.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, original.url)) {
            return false;
        }
        return this.width == original.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getUrl() {
        return this.url;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier combination: with height 2, url hash U and width 3 it yields (62
        // + U) * 31 + 3, wrapping silently on int overflow.
        return (((this.height * 31) + this.url.hashCode()) * 31) + this.width;
    }

    @Override
    public String toString() {
        return "Original(height=" + this.height + ", url=" + this.url + ", width=" + this.width + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.height);
        parcel.writeString(this.url);
        parcel.writeInt(this.width);
    }
}
