/*
 * Records a cutout rectangle together with an optional source image rectangle and a type code, and
 * parcels all three. copy(rect) swaps in a new cutout rectangle and keeps the rest, and
 * isCutoutWelt compares the two rectangles edge by edge.
 */
package com.melvovan.drararix.module.cutout.data

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

data class CutoutInfo(
    val srcImageRect: Rect?,
    val cutoutRect: Rect,
    val cutoutType: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CutoutInfo> {
        override fun createFromParcel(parcel: Parcel): CutoutInfo {
            return CutoutInfo(
                srcImageRect = parcel.readParcelable(CutoutInfo::class.java.classLoader),
                cutoutRect = parcel.readParcelable(CutoutInfo::class.java.classLoader)!!,
                cutoutType = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CutoutInfo?> {
            return arrayOfNulls(size)
        }
    }

    fun copy(rect: Rect?): CutoutInfo {
        // A null argument keeps the current cutoutRect; the same Rect objects are reused, not
        // copied.
        return CutoutInfo(srcImageRect, rect ?: cutoutRect, cutoutType)
    }

    /**
     * 检查主体抠图区域的任何一条边是否有位于图片的边界
     */
    fun isCutoutWelt(): Boolean {
        // Without a source rectangle there is no edge to compare against.
        if (srcImageRect == null) {
            return false
        }
        // Exact equality on any one edge is enough; for example, cutout (0,50,200,300) in image
        // (0,0,400,400) matches on left.
        return (cutoutRect.left == srcImageRect.left)
                || (cutoutRect.top == srcImageRect.top)
                || (cutoutRect.right == srcImageRect.right)
                || (cutoutRect.bottom == srcImageRect.bottom)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(srcImageRect, flags)
        dest.writeParcelable(cutoutRect, flags)
        dest.writeInt(cutoutType)
    }

    override fun describeContents(): Int {
        return 0
    }
}
