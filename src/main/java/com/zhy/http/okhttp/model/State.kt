package com.zhy.http.okhttp.model

/** Progress of a request for the screens: loading, or failed with the server's status and message. */
sealed class State {
    object Loading : State()

    class Error(val status: Int, val errorMessage: String?, val httpResponseCode: Int = 0) : State()

    companion object {
        @JvmStatic
        fun loading(): State = Loading
    }
}
