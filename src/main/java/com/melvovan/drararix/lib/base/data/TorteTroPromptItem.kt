/*
 * Holds one prompt entry and makes it Parcelable so it can be passed in Bundles or Intents.
 * writeToParcel and PromptItemCreator must write and read the same eight fields in the same order.
 */
package com.melvovan.drararix.lib.base.data

import android.os.Parcel
import android.os.Parcelable

data class TorteTroPromptItem(
    val iconRes: Int,
    val promptDisplayText: String,
    val promptShowText: String,
    val promptText: String,
    val promptType: Int,
    val ratio: String? = null,
    val vipFrom: Int = 4300,
    val source: Int = 0
): Parcelable {

    class PromptItemCreator : Parcelable.Creator<TorteTroPromptItem> {
        /**
         * Reads fields in writeToParcel's order. The three text fields are asserted with !!, so a
         * parcel holding null there throws.
         */
        override fun createFromParcel(source: Parcel): TorteTroPromptItem = TorteTroPromptItem(source.readInt(), source.readString()!!, source.readString()!!, source.readString()!!, source.readInt(), source.readString(), source.readInt(), source.readInt())

        override fun newArray(size: Int): Array<TorteTroPromptItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorteTroPromptItem> = PromptItemCreator()
    }

    fun isSpecialType(): Boolean = promptType == 2

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(iconRes)
        dest.writeString(promptDisplayText)
        dest.writeString(promptShowText)
        dest.writeString(promptText)
        dest.writeInt(promptType)
        dest.writeString(ratio)
        dest.writeInt(vipFrom)
        dest.writeInt(source)
    }
}
