/*
 * Holds one image's height, URL and width, mapped from the JSON keys height, url and width, and
 * moves them through Parcels as int, string, int. Thumbnails stores one of these as its thumbnail
 * field behind a presence flag and relies on the equals and hashCode here, which use all three
 * fields.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class Thumbnail implements Parcelable {
    public static final Creator<Thumbnail> CREATOR = new Creator<Thumbnail>() {
        @Override
        public Thumbnail createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right, so the reads follow the write order: height,
            // url, width.
            return new Thumbnail(parcel.readInt(), parcel.readString(), parcel.readInt());
        }

        @Override
        public Thumbnail[] newArray(int size) {
            return new Thumbnail[size];
        }
    };

    @SerializedName("height")
    private final int height;

    @SerializedName("url")
    private final String url;

    @SerializedName("width")
    private final int width;

    public Thumbnail() {
        this(0, "", 0);
    }

    /**
     * A null url is rejected here, which is why hashCode can call url.hashCode() without a check.
     */
    public Thumbnail(int height, String url, int width) {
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
        if (!(obj instanceof Thumbnail)) {
            return false;
        }
        Thumbnail thumbnail = (Thumbnail) obj;
        if (this.height != thumbnail.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, thumbnail.url)) {
            return false;
        }
        return this.width == thumbnail.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // With height 4, url hash U and width 5 the result is (124 + U) * 31 + 5; int overflow
        // wraps silently.
        return (((this.height * 31) + this.url.hashCode()) * 31) + this.width;
    }

    @Override
    public String toString() {
        return "Thumbnail(height=" + this.height + ", url=" + this.url + ", width=" + this.width + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.height);
        parcel.writeString(this.url);
        parcel.writeInt(this.width);
    }
}
