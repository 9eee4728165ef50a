/*
 * Stores a canvas height and width, read by Gson from the short JSON keys h and w. Both values
 * pass through Parcels as two ints, height first, and equality and hashing use both.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class SizeParams implements Parcelable {
    public static final Creator<SizeParams> CREATOR = new Creator<SizeParams>() {
        @Override
        public SizeParams createFromParcel(Parcel parcel) {
            // Reads height and then width, the order writeToParcel writes them; swapping either
            // side would silently exchange the two dimensions.
            return new SizeParams(parcel.readInt(), parcel.readInt());
        }

        @Override
        public SizeParams[] newArray(int size) {
            return new SizeParams[size];
        }
    };
    @SerializedName("h")
    private final int height;
    @SerializedName("w")
    private final int width;

    public SizeParams() {
        this(0, 0);
    }

    public SizeParams(int height, int width) {
        this.height = height;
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
        if (!(obj instanceof SizeParams)) {
            return false;
        }
        SizeParams sizeParams = (SizeParams) obj;
        if (this.height != sizeParams.height) {
            return false;
        }
        return this.width == sizeParams.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    @Override
    public int hashCode() {
        // For h=2 and w=3 this gives 2*31+3 = 65. The pair h=0, w=65 gives the same hash, but
        // equals still tells the two apart.
        return (this.height * 31) + this.width;
    }

    @Override
    public String toString() {
        // Labels the fields with their JSON keys h and w rather than the field names.
        return "SizeParams(h=" + this.height + ", w=" + this.width + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.height);
        parcel.writeInt(this.width);
    }
}
