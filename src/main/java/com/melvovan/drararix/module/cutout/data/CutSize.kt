/*
 * Describes a size option with width, height, a type code, text fields and a resource id, and
 * parcels them in a fixed order. equals and hashCode use only name and type, so two sizes that
 * differ in width, height or desc are still equal in sets, maps and comparisons.
 */
package com.melvovan.drararix.module.cutout.data

import android.os.Parcel
import android.os.Parcelable

data class CutSize(
    var width: Int = 0,
    var height: Int = 0,
    val type: Int = 0,
    var desc: String = "",
    val name: String = "",
    val resId: Int = 0,
    val shortName: String = ""
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CutSize> {
        override fun createFromParcel(parcel: Parcel): CutSize {
            return CutSize(
                width = parcel.readInt(),
                height = parcel.readInt(),
                type = parcel.readInt(),
                desc = parcel.readString()!!,
                name = parcel.readString()!!,
                resId = parcel.readInt(),
                shortName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CutSize?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns a new instance with every field unchanged.
     */
    fun copy(): CutSize {
        return CutSize(width, height, type, desc, name, resId, shortName)
    }

    /**
     * Keeps type, name, resId and shortName and replaces only the rest; for example, changing a
     * size to 800x600 keeps it equal to the original under equals.
     */
    fun copy(width: Int, height: Int, desc: String): CutSize {
        return CutSize(width, height, type, desc, name, resId, shortName)
    }

    /**
     * Needs zero width, height and type and a blank desc; name, resId and shortName are not
     * checked, so CutSize() with all defaults is empty.
     */
    fun isEmpty(): Boolean {
        return width == 0 && height == 0 && type == 0 && desc.isEmpty()
    }

    fun isEmptySize(): Boolean {
        return width == 0 && height == 0
    }

    /**
     * Only the type code is tested; width and height play no part.
     */
    fun isOriginalSize(): Boolean {
        return type == 2
    }

    /**
     * The order width, height, type, desc, name, resId, shortName must match createFromParcel,
     * which asserts the strings non-null with !!.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(type)
        parcel.writeString(desc)
        parcel.writeString(name)
        parcel.writeInt(resId)
        parcel.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, (100x200, name "A", type 1) equals (300x400, name "A", type 1).
     */
    override fun equals(other: Any?): Boolean {
        if (other is CutSize) {
            return other.name == this.name && other.type == this.type
        }
        return false
    }

    /**
     * Hashes the same two fields equals compares, so equal objects hash alike: 31 * type +
     * name.hashCode().
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "CutSize(width=$width, height=$height, type=$type, desc='$desc', name='$name', resId=$resId, shortName='$shortName')"
    }
}
