/*
 * Pairs a required Area with an opacity float in final fields and parcels them as one value.
 * writeToParcel delegates the Area to its own writer and then appends the opacity, and CREATOR
 * reads the Area through Area.CREATOR before the float, so that order is fixed. Equality and
 * hashing cover both fields.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SerializedName;
import unnamed.nk2;

@nk2
public final class VisibleParams implements Parcelable {
    public static final Creator<VisibleParams> CREATOR = new Creator<VisibleParams>() {
        @Override
        public VisibleParams createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Area.CREATOR must consume exactly what Area.writeToParcel wrote, otherwise readFloat
            // would start at the wrong position.
            return new VisibleParams(Area.CREATOR.createFromParcel(source), source.readFloat());
        }

        @Override
        public VisibleParams[] newArray(int size) {
            return new VisibleParams[size];
        }
    };
    @SerializedName("area")
    private final Area area;
    @SerializedName("opacity")
    private final float opacity;

    public VisibleParams(Area area, float opacity) {
        Intrinsics.checkNotNullParameter(area, "area");
        this.area = area;
        this.opacity = opacity;
    }

    public final Area getArea() {
        return this.area;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VisibleParams)) {
            return false;
        }
        VisibleParams that = (VisibleParams) other;
        if (!Intrinsics.areEqual(this.area, that.area)) {
            return false;
        }
        // Comparing boxed Floats uses Float.equals, so NaN equals NaN while 0.0f and -0.0f differ,
        // which is consistent with floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.opacity), Float.valueOf(that.opacity))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // area is hashed without a null guard because the constructor rejects a null Area.
        int result = this.area.hashCode();
        result = 31 * result + Float.floatToIntBits(this.opacity);
        return result;
    }

    @Override
    public String toString() {
        return "VisibleParams(area=" + this.area + ", opacity=" + this.opacity + ')';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        this.area.writeToParcel(dest, flags);
        dest.writeFloat(this.opacity);
    }
}
