package com.melvovan.drararix.module.photo.data

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

private const val INT_0 = 0

@Keep
@Parcelize
data class MediaStoreImage(
    val id: Long,
    val displayName: String,
    val contentUri: Uri,
    val type: Int = INT_0,
    val duration: Long = 0,
    var isChecked: Boolean = false,
    val videoThumb: Bitmap? = null
) : Parcelable
