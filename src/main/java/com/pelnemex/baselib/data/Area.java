/*
 * Holds a rotated rectangle read from JSON through Gson's short keys w, r, h, x and y, and carries
 * it between components as a Parcelable. writeToParcel and createFromParcel both use the order
 * height, rotation, width, x, y, and this is also the constructor's parameter order, so the
 * creator can pass its reads straight through. equals and hashCode both compare all five floats in
 * that same order.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;
import com.google.gson.annotations.SerializedName;

@nk2
public final class Area implements Parcelable {
    public static final Creator<Area> CREATOR = new Creator<Area>() {
        @Override
        public Area createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the five reads land on height, r, w, x
            // and y in exactly the order writeToParcel wrote them.
            return new Area(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(),
                    parcel.readFloat());
        }

        @Override
        public Area[] newArray(int size) {
            return new Area[size];
        }
    };
    @SerializedName("w")
    private final float width;

    @SerializedName("r")
    private final float rotation;

    @SerializedName("h")
    private final float height;

    @SerializedName("x")
    private final float positionX;

    @SerializedName("y")
    private final float positionY;

    /**
     * Gives an all-zero area; Gson uses a no-argument constructor when one exists, so any of the
     * five keys missing from the JSON stays zero.
     */
    public Area() {
        this(0, 0, 0, 0, 0);
    }

    /**
     * The parameter order is height, rotation, width, x, y, which is not the field declaration
     * order; positional callers must follow the parameters, not the fields.
     */
    public Area(float height, float r, float w, float x, float y) {
        this.height = height;
        this.rotation = r;
        this.width = w;
        positionX = x;
        positionY = y;
    }

    public final float getPositionX() {
        return this.positionX;
    }

    public final float getPositionY() {
        return this.positionY;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Area)) return false;
        Area area = (Area) o;
        if (!Intrinsics.areEqual(this.height, area.height)) return false;
        if (!Intrinsics.areEqual(this.rotation, area.rotation)) return false;
        if (!Intrinsics.areEqual(this.width, area.width)) return false;
        if (!Intrinsics.areEqual(this.positionX, area.positionX)) return false;
        if (!Intrinsics.areEqual(this.positionY, area.positionY)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the raw bit patterns of the floats with the usual multiplier 31, field by field
        // in the same order equals checks them.
        int result = Float.floatToIntBits(this.height);
        result = 31 * result + Float.floatToIntBits(this.rotation);
        result = 31 * result + Float.floatToIntBits(this.width);
        result = 31 * result + Float.floatToIntBits(this.positionX);
        result = 31 * result + Float.floatToIntBits(this.positionY);
        return result;
    }

    @Override
    public String toString() {
        return "Area(h=" + this.height + ", r=" + this.rotation + ", w=" + this.width + ", "
                + "x=" + this.positionX + ", y=" + this.positionY + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeFloat(this.height);
        out.writeFloat(this.rotation);
        out.writeFloat(this.width);
        out.writeFloat(this.positionX);
        out.writeFloat(this.positionY);
    }

}
