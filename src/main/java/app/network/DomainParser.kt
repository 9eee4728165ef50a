package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The host of this URL, or null when it is not an http(s) URL. */
fun String.parseDomain(): String? = toHttpUrlOrNull()?.host
