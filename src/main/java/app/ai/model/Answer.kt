/*
 * Gson model of an answer holding optional text and an optional file, each null when absent.
 */
package app.ai.model

import com.google.gson.annotations.SerializedName

data class Answer @JvmOverloads constructor(
    @SerializedName("text") val text: String? = null,
    @SerializedName("file") val file: String? = null
)
