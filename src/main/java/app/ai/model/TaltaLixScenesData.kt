package app.ai.model

import com.google.gson.annotations.SerializedName

/** A template list as the gateway answers it. */
data class TaltaLixScenesData(
    @SerializedName("items") val items: List<TaltaLixScenesItem>?,
)
