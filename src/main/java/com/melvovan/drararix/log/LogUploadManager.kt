/*
 * Exposes the default locale's country and language codes in lower case, read once on first
 * access.
 */
package com.melvovan.drararix.log

import java.util.Locale

object LogUploadManager {

    val country: String by lazy {
        Locale.getDefault().country.lowercase(Locale.getDefault())
    }

    val language: String by lazy {
        Locale.getDefault().language.lowercase(Locale.getDefault())
    }
}
