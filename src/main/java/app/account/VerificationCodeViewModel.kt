/*
 * Sends verification codes for one captcha scene and drives a resend countdown. The phone, email
 * and ticket-carrying phone requests each set the scene on a client from ApiClients, post Loading
 * to codeState, build a JSON POST and pass codeSentLiveData and codeState to a ResponseParser
 * callback. startCountdown runs a one-second timer that posts the seconds left to
 * countdownLiveData, and onCleared stops it. SceneViewModelFactory is how a provider builds an
 * instance, since the constructor needs a scene.
 */
package app.account

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiClients
import app.http.request.ContentRequestBuilder
import app.user.api.ApiResponseHandler
import app.user.api.CaptchaApi
import phone.PhoneFormatChecker
import com.pelnemex.common.StringUtil
import com.zhy.http.okhttp.model.State
import network.ResponseParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask

class VerificationCodeViewModel(val scene: CaptchaApi.CaptchaScene) : ViewModel() {
    val codeState: MutableLiveData<State?> = MutableLiveData()
    val codeSentLiveData: MutableLiveData<Boolean?> = MutableLiveData()
    val countdownLiveData: MutableLiveData<Int> = MutableLiveData()
    /**
     * This is the start value for each countdown, in seconds; each tick takes one away.
     */
    val countdownSeconds = 60
    /**
     * It is non-null while a countdown runs, and startCountdown uses it to refuse a second timer.
     */
    var countdownTimer: Timer? = null

    /**
     * The scene is set on the client before the body, content and headers are built from it.
     */
    fun sendPhoneCode(telephone: String) {
        val state = codeState
        val captchaApi = ApiClients.captchaApi
        captchaApi.scene = scene
        val liveData = codeSentLiveData
        val body = captchaApi.toJson(LinkedHashMap<String?, String?>().apply {
            put("telephone", telephone)
            put("country_code", "CN")
        })
        // Loading is posted before the request is signed and sent, so observers see it before any
        // response can arrive.
        state.postValue(State.loading())
        // Phone and email codes both go to /v2/credentials, while the ticket variant uses
        // /v2/credential-codes.
        val url = captchaApi.getHostUrl() + "/v2/credentials"
        // handleRequest takes the URL, method and JSON body, and its result becomes the request
        // content.
        val content = captchaApi.handleRequest(url, "POST", body)
        val builder = ContentRequestBuilder()
        builder.url = url
        builder.headers = captchaApi.getHeader()
        builder.content = content
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        builder.build().execute(
            ResponseParser.Callback(liveData, state, Boolean::class.javaObjectType, ApiResponseHandler(captchaApi))
        )
    }

    /**
     * The body carries only the email, with no country code.
     */
    fun sendEmailCode(email: String) {
        val state = codeState
        val captchaApi = ApiClients.captchaApi
        captchaApi.scene = scene
        val liveData = codeSentLiveData
        val body = captchaApi.toJson(LinkedHashMap<String?, String?>().apply {
            put("email", email)
        })
        state.postValue(State.loading())
        val url = captchaApi.getHostUrl() + "/v2/credentials"
        val content = captchaApi.handleRequest(url, "POST", body)
        val builder = ContentRequestBuilder()
        builder.url = url
        builder.headers = captchaApi.getHeader()
        builder.content = content
        builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Built as the phone request, with the same response handler.
        builder.build().execute(
            ResponseParser.Callback(liveData, state, Boolean::class.javaObjectType, ApiResponseHandler(captchaApi))
        )
    }

    /**
     * Lets ViewModelProvider create this view model with a scene argument.
     */
    class SceneViewModelFactory(val scene: CaptchaApi.CaptchaScene) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The code ignores modelClass and always returns a VerificationCodeViewModel, so the
            // factory fits only requests for that class.
            return VerificationCodeViewModel(scene) as T
        }
    }

    /**
     * Does nothing while a timer is already set, so repeated calls don't stack countdowns.
     */
    fun startCountdown() {
        if (countdownTimer == null) {
            val newInstance = Timer()
            countdownTimer = newInstance
            newInstance.schedule(object : TimerTask() {
                // With 60, the first run fires at once and posts 59, then one per second down to
                // 0. The 61st run sees -1, cancels and clears the timer, and still posts -1, so a
                // negative value marks the end.
                private var remaining = countdownSeconds

                override fun run() {
                    remaining--
                    if (remaining < 0) {
                        countdownTimer?.cancel()
                        // Clearing the field lets a later startCountdown begin a fresh countdown.
                        countdownTimer = null
                    }
                    countdownLiveData.postValue(remaining)
                }
            }, 0, 1000)
        }
    }

    /**
     * Stops a running countdown when the view model is discarded, so the timer thread stops
     * posting.
     */
    override fun onCleared() {
        super.onCleared()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    companion object {
        /**
         * Returns -1 for an empty account, -2 when it is neither a valid phone nor an email, else
         * 1; for example, "abc" gives -2.
         */
        @JvmStatic
        fun checkAccount(account: String): Int {
            return if (TextUtils.isEmpty(account)) -1 else if (!PhoneFormatChecker.isValidPhone(account) && !StringUtil.isEmail(
                    account
                )
            ) -2 else 1
        }

        /**
         * Static, so callers pass the view model in. It sends the phone code request through
         * ticketCaptchaApi with verification ticket data attached, and its results land in the
         * same live data as the other sends.
         */
        @JvmStatic
        fun sendCodeWithTicket(
            viewModel: VerificationCodeViewModel,
            telephone: String,
            appId: String?,
            ticket: String?,
            randStr: String?
        ) {
            val state = viewModel.codeState
            val ticketApi = ApiClients.ticketCaptchaApi
            ticketApi.scene = viewModel.scene
            val liveData = viewModel.codeSentLiveData
            // The captcha JSON is set before the body, content and headers are built, and it is
            // cleared only after execute returns or throws.
            ticketApi.captcha = JSONObject().apply {
                put("appid", appId)
                put("ret", 0)
                put("ticket", ticket)
                put("randstr", randStr)
                put(
                    "bizState",
                    if ("".isEmpty()) "{}" else ""
                )
            }.toString()
            val body = ticketApi.toJson(LinkedHashMap<String?, String?>().apply {
                put("telephone", telephone)
                put("country_code", "CN")
            })
            try {
                // Loading is posted inside the try, so the captcha is cleared even if a later step
                // throws.
                state.postValue(State.loading())
                val url = ticketApi.getHostUrl() + "/v2/credential-codes"
                val content = ticketApi.handleRequest(url, "POST", body)
                val builder = ContentRequestBuilder()
                builder.url = url
                builder.headers = ticketApi.getHeader()
                builder.content = content
                builder.mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()
                builder.build().execute(
                    ResponseParser.Callback(liveData, state, Boolean::class.javaObjectType, ApiResponseHandler(ticketApi))
                )
            } finally {
                // The verification parameters only apply to this one request
                ticketApi.captcha = null
            }
        }
    }
}
