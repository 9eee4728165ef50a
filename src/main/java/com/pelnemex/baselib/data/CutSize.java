/*
 * Describes a cut or canvas size with its dimensions, a type code, two text labels and a resource
 * id, and passes it between components as a Parcelable. Identity rests on width, height and name
 * alone: equals and hashCode ignore type, desc and resId, so sizes differing only in those
 * collapse in sets and map keys. isEmpty looks at width, height, type and desc but not at name.
 */
package com.pelnemex.baselib.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;

@nk2
public final class CutSize implements Parcelable {
    public static final Creator<CutSize> CREATOR = new Creator<CutSize>() {
        @Override
        public CutSize createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads follow writeToParcel's order exactly: three ints for width, height and type,
            // two strings for desc and name, then one int for resId.
            return new CutSize(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readString(),
                    parcel.readString(), parcel.readInt());
        }

        @Override
        public CutSize[] newArray(int size) {
            return new CutSize[size];
        }
    };
    public final int width;

    public final int height;

    public final int type;

    public final String desc;

    public final String name;

    public final int resId;

    public CutSize() {
        // Mask 63 sets all six low bits, so every argument is replaced; the result has zero
        // numbers and empty strings, not the nulls passed here.
        this(0, 0, 0, null, null, 0, 63);
    }

    public CutSize(int width, int height, int type, String desc, String name, int resId) {
        Intrinsics.checkNotNullParameter(desc, "desc");
        Intrinsics.checkNotNullParameter(name, "name");
        this.width = width;
        this.height = height;
        this.type = type;
        this.desc = desc;
        this.name = name;
        this.resId = resId;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public CutSize(int width, int height, int type, String desc, String name, int resId, int defaultsMask) {
        // Example: mask 0x18 (8 plus 16) keeps width, height, type and resId from the arguments
        // but replaces desc and name with empty strings.
        this((defaultsMask & 1) != 0 ? 0 : width, (defaultsMask & 2) != 0 ? 0 : height,
                (defaultsMask & 4) != 0 ? 0 : type, (defaultsMask & 8) != 0 ? "" : desc,
                (defaultsMask & 0x10) != 0 ? "" : name, (defaultsMask & 0x20) != 0 ? 0 : resId);
    }

    public final boolean isEmpty() {
        // The main constructor rejects a null desc, so length() needs no null guard here; a size
        // with only a name set still counts as empty.
        return width == 0 && height == 0 && type == 0 && desc.length() == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CutSize)) return false;
        final CutSize other = (CutSize) o;
        // No same-object shortcut is taken, and type is not compared, so two sizes with equal
        // width, height and name are equal whatever their other fields hold.
        return other.width == this.width && other.height == this.height && Intrinsics.areEqual(other.name, this.name);
    }

    @Override
    public int hashCode() {
        int result = this.width;
        result = result * 31 + this.height;
        result = result * 31 + this.name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CutSize(width=" + this.width + ", height=" + this.height + ", type=" + this.type + ", desc='" + this.desc + '\'' + ", name='" + this.name + '\'' + ", resId=" + this.resId + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.width);
        out.writeInt(this.height);
        out.writeInt(this.type);
        out.writeString(this.desc);
        out.writeString(this.name);
        out.writeInt(this.resId);
    }
}
