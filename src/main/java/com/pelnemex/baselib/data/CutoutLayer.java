/*
 * Holds one image layer of a cutout composition: a type string, its bitmap, a name, size,
 * position, stacking index, colour adjustments, a replace flag, an optional colour, a
 * template-background flag and a rotation. layerType and name are fixed, while the other fields
 * can be edited in place, and layerBitmap only through a setter that rejects null. The whole
 * object, bitmap included, travels through a Parcel, so createFromParcel must read the fourteen
 * values writeToParcel writes, in the same order. equals and hashCode cover every field, so bitmap
 * comparison follows Bitmap's own equality.
 */
package com.pelnemex.baselib.data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import unnamed.nk2;

@nk2
public final class CutoutLayer implements Parcelable {
    public static final Creator<CutoutLayer> CREATOR = new Creator<CutoutLayer>() {
        @Override
        public CutoutLayer createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads mirror writeToParcel: a string, the bitmap as a nested Parcelable, a string,
            // two ints, two floats, three ints, a boolean stored as an int, a string that may be
            // null, another boolean as an int and a float.
            return new CutoutLayer(parcel.readString(),
                    (Bitmap) parcel.readParcelable(CutoutLayer.class.getClassLoader()), parcel.readString(),
                    parcel.readInt(), parcel.readInt(), parcel.readFloat(), parcel.readFloat(), parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readString(),
                    parcel.readInt() != 0, parcel.readFloat());
        }

        @Override
        public CutoutLayer[] newArray(int size) {
            return new CutoutLayer[size];
        }
    };
    public final String layerType;
    public Bitmap layerBitmap;
    public final String name;
    public int layerWidth;
    public int layerHeight;
    public float layerX;
    public float layerY;
    /**
     * Stacking index; Material fills it from its layerIndex.
     */
    public int layerZ;
    public int brightness;
    public int saturation;
    public boolean canReplace;
    /**
     * The only reference field allowed to be null; hashCode maps a null colour to 0 and the parcel
     * carries the null through.
     */
    public String layerColor;
    public boolean isTemplateBg;
    public float degree;

    /**
     * Rejects a null layerType, layerBitmap or name at once; sizes, brightness, saturation and
     * degree are stored without any range check.
     */
    public CutoutLayer(String layerType, Bitmap layerBitmap, String name, int layerWidth, int layerHeight, float layerX, float layerY, int layerZ, int brightness, int saturation, boolean canReplace, String layerColor, boolean isTemplateBg, float degree) {
        Intrinsics.checkNotNullParameter(layerType, "layerType");
        Intrinsics.checkNotNullParameter(layerBitmap, "layerBitmap");
        Intrinsics.checkNotNullParameter(name, "name");
        this.layerType = layerType;
        this.layerBitmap = layerBitmap;
        this.name = name;
        this.layerWidth = layerWidth;
        this.layerHeight = layerHeight;
        this.layerX = layerX;
        this.layerY = layerY;
        this.layerZ = layerZ;
        this.brightness = brightness;
        this.saturation = saturation;
        this.canReplace = canReplace;
        this.layerColor = layerColor;
        this.isTemplateBg = isTemplateBg;
        this.degree = degree;
    }

    // Bits 0x20 to 0x2000 of defaultsMask replace layerX through degree with their default values.
    public CutoutLayer(String layerType, Bitmap layerBitmap, String name, int layerWidth, int layerHeight, float layerX, float layerY, int layerZ, int brightness, int saturation, boolean canReplace, String layerColor, boolean isTemplateBg, float degree, int defaultsMask) {
        // Bits 0x1 to 0x10 are not consulted, so layerType through layerHeight always come from
        // the arguments. Example: Material passes 15104, which is 0x3B00 = 0x2000 + 0x1000 + 0x800
        // + 0x200 + 0x100, replacing brightness, saturation, layerColor, isTemplateBg and degree
        // while keeping x, y, z and canReplace.
        this(layerType, layerBitmap, name, layerWidth, layerHeight, (defaultsMask & 0x20) != 0 ? 0.0F : layerX,
                (defaultsMask & 0x40) != 0 ? 0.0F : layerY, (defaultsMask & 0x80) != 0 ? 0 : layerZ,
                (defaultsMask & 0x100) != 0 ? 0 : brightness, (defaultsMask & 0x200) != 0 ? 0 : saturation,
                (defaultsMask & 0x400) != 0 ? false : canReplace, (defaultsMask & 0x800) != 0 ? null : layerColor,
                (defaultsMask & 0x1000) != 0 ? false : isTemplateBg, (defaultsMask & 0x2000) != 0 ? 0.0F : degree);
    }

    public final void setLayerBitmap(Bitmap layerBitmap) {
        // Keeps the non-null rule the constructor sets for the bitmap, failing immediately on
        // null.
        Intrinsics.checkNotNullParameter(layerBitmap, "<set-?>");
        this.layerBitmap = layerBitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CutoutLayer)) return false;
        CutoutLayer that = (CutoutLayer) o;
        if (!Intrinsics.areEqual(this.layerType, that.layerType)) return false;
        if (!Intrinsics.areEqual(this.layerBitmap, that.layerBitmap)) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.layerWidth != that.layerWidth) return false;
        if (this.layerHeight != that.layerHeight) return false;
        if (!Intrinsics.areEqual(this.layerX, that.layerX)) return false;
        if (!Intrinsics.areEqual(this.layerY, that.layerY)) return false;
        if (this.layerZ != that.layerZ) return false;
        if (this.brightness != that.brightness) return false;
        if (this.saturation != that.saturation) return false;
        if (this.canReplace != that.canReplace) return false;
        if (!Intrinsics.areEqual(this.layerColor, that.layerColor)) return false;
        if (this.isTemplateBg != that.isTemplateBg) return false;
        if (!Intrinsics.areEqual(this.degree, that.degree)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.layerType.hashCode();
        // Mutable fields feed the hash, so editing a layer while it is held in a hash-based set or
        // as a map key leaves it filed under its old hash.
        result = 31 * result + this.layerBitmap.hashCode();
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.layerWidth;
        result = 31 * result + this.layerHeight;
        result = 31 * result + Float.floatToIntBits(this.layerX);
        result = 31 * result + Float.floatToIntBits(this.layerY);
        result = 31 * result + this.layerZ;
        result = 31 * result + this.brightness;
        result = 31 * result + this.saturation;
        result = 31 * result + (this.canReplace ? 1 : 0);
        result = 31 * result + (this.layerColor == null ? 0 : this.layerColor.hashCode());
        result = 31 * result + (this.isTemplateBg ? 1 : 0);
        result = 31 * result + Float.floatToIntBits(this.degree);
        return result;
    }

    @Override
    public String toString() {
        return "CutoutLayer(layerType=" + this.layerType + ", layerBitmap=" + this.layerBitmap + ", name=" + this.name + ", layerWidth=" + this.layerWidth + ", layerHeight=" + this.layerHeight + ", layerX=" + this.layerX + ", layerY=" + this.layerY + ", " + "layerZ=" + this.layerZ + ", brightness=" + this.brightness + ", saturation=" + this.saturation + ", canReplace=" + this.canReplace + ", layerColor=" + this.layerColor + ", isTemplateBg=" + this.isTemplateBg + ", degree=" + this.degree + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.layerType);
        // Written as a nested Parcelable with the caller's flags; the reading side restores it
        // using this class's class loader.
        out.writeParcelable(this.layerBitmap, flags);
        out.writeString(this.name);
        out.writeInt(this.layerWidth);
        out.writeInt(this.layerHeight);
        out.writeFloat(this.layerX);
        out.writeFloat(this.layerY);
        out.writeInt(this.layerZ);
        out.writeInt(this.brightness);
        out.writeInt(this.saturation);
        // Booleans go in as 1 or 0 because createFromParcel treats any non-zero int as true.
        out.writeInt(this.canReplace ? 1 : 0);
        // May write null; readString hands the null back on the receiving side.
        out.writeString(this.layerColor);
        out.writeInt(this.isTemplateBg ? 1 : 0);
        out.writeFloat(this.degree);
    }
}
