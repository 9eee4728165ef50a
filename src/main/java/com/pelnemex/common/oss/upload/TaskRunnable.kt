/*
 * Runs one of two queued jobs, chosen by type: 0 uploads through an OssUploader with a Context and
 * a CompleteHandler, and any other value fetches OAuth bindings for an OAuthViewModel. The four
 * constructor values are untyped and cast in run(), so each caller must pass the types the chosen
 * branch expects, or the cast throws ClassCastException.
 */
package com.pelnemex.common.oss.upload

import app.account.OAuthViewModel
import android.content.Context
import app.user.api.BaseResponseHandler
import callback.ResponseCallbacks
import com.zhy.http.okhttp.model.State
import app.http.HttpClient
import model.OAuthBindingResponse
import user.update.StoreRegistry

class TaskRunnable(
    val task: Any?,
    val context: Any?,
    val type: Int,
    val completeHandler: Any?
) :
    Runnable {

    override fun run() {
        when (type) {
            0 -> (task as OssUploader).upload(
                context as Context,
                completeHandler as CompleteHandler
            )
             else -> {
                val paramViewModel = task as OAuthViewModel

                val userData = context as String
                 val oauthDataLiveData = completeHandler as String
                val data = paramViewModel.accountState
                // Skips the request while accountState already holds Loading, so overlapping runs
                // don't issue duplicate fetches.
                if (data.value !is State.Loading) {
                    data.postValue(State.loading())
                    val model = StoreRegistry.sessionStore
                    // The token passed as context is written into the shared session store before
                    // that store supplies the host, headers and params below.
                    model.token = userData
                     val pathList = paramViewModel.bindingList

                    // The completeHandler string fills the user segment of the path, e.g. "42"
                    // gives /v2/users/42/oauth-bindings.
                    val path = "/v2/users/$oauthDataLiveData/oauth-bindings"
                    data.postValue(State.loading())
                    val url = model.getHostUrl() + path

                    HttpClient.get()
                        .url(url)
                        .headers(model.getHeader())
                        .params(model.combineParams(null))
                        .build()
                        .execute(
                            ResponseCallbacks.LiveDataCallback(
                                pathList,
                                data,
                                OAuthBindingResponse::class.java,
                                BaseResponseHandler(model)
                            )
                        )
                }
            }
            }

    }
}
