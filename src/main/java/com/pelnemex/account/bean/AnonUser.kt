/*
 * Gson model pairing an API token with its user; both default to null.
 */
package com.pelnemex.account.bean

import app.model2.User
import com.google.gson.annotations.SerializedName

class AnonUser(
    @SerializedName("api_token") var apiToken: String? = null,
    @SerializedName("user") var user: User? = null,
)
