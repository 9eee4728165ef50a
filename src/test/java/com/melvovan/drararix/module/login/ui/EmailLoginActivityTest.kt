/*
 * Checks the email login flow against LocalServer, and how JsonResponseInterceptor with
 * LoginRequestFilter treats passport responses. The flow signs up, logs out through the account
 * screen's quit dialog, then tries a wrong and a right password. Each try goes through enter,
 * which opens the password page and triggers its button. In the interceptor cases a second
 * interceptor answers every call itself, so no request leaves the test.
 */
package com.melvovan.drararix.module.login.ui

import android.content.Intent
import androidx.fragment.app.DialogFragment
import app.bootstrap.LoginRequestFilter
import app.network.JsonResponseInterceptor
import app.user.UserManager
import com.melvovan.drararix.module.cutout.ui.resize.idleUntil
import com.melvovan.drararix.module.login.export.provider.LoginService
import com.melvovan.drararix.module.main.ui.setting.AccountInfoActivity
import localserver.LocalServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import router.ServiceLocator
import ui.dialog.QuitAppDialog

@RunWith(RobolectricTestRunner::class)
class EmailLoginActivityTest {

    @Test
    fun signsUp_logsOut_wrongPasswordIsRefused_rightOneLogsIn() {
        LocalServer.start()
        // the login module's service, which the app looks up at its start, takes the login results from then on
        ServiceLocator.get(LoginService::class.java)
        val email = "signup@example.com"

        // false in enter means sign-up; the later calls pass true to log in.
        val signUp = enter(email, false, "secret123")
        idleUntil { signUp.isFinishing }
        idleUntil { UserManager.getInstance().userInfo?.user?.email == email }
        assertTrue(UserManager.getInstance().isLoggedIn())

        // the account screen's quit button and its dialog log the user out
        val account = Robolectric.buildActivity(AccountInfoActivity::class.java).setup().get()
        account.binding.quitBtn.performClick()
        idleUntil { account.supportFragmentManager.fragments.any { it is QuitAppDialog } }
        val quit = account.supportFragmentManager.fragments.filterIsInstance<QuitAppDialog>().single()
        quit.binding.confirmBtn.performClick()
        // The wait ends once the user's email is no longer this one. After logout, that is how the
        // test sees the logged-in user is gone.
        idleUntil { UserManager.getInstance().userInfo?.user?.email != email }
        assertTrue(account.isFinishing)

        val wrong = enter(email, true, "secret124")
        // A refused password leaves the page open, with the input field in its error state.
        idleUntil { wrong.binding.loginEdit.isError }
        assertTrue(wrong.binding.loginEdit.isError)
        assertFalse(wrong.isFinishing)

        val right = enter(email, true, "secret123")
        idleUntil { right.isFinishing }
        idleUntil { UserManager.getInstance().userInfo?.user?.email == email }
        assertEquals(email, UserManager.getInstance().userInfo?.user?.email)
    }

    @Test
    fun aPassportPageThatIsNotJsonReachesTheCallerWhole() {
        val page = "<html>502 Bad Gateway</html>"
        val client = OkHttpClient.Builder()
            .addInterceptor(JsonResponseInterceptor(LoginRequestFilter()))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(502)
                    .message("Bad Gateway").body(page.toResponseBody("text/html".toMediaType())).build()
            }
            .build()
        val request = Request.Builder().url("http://127.0.0.1/passport/login").build()
        // The non-JSON body must come through unchanged to the caller.
        assertEquals(page, client.newCall(request).execute().body?.string())
    }

    @Test
    fun aPassportErrorMessageKeepsTheBearerTokenOut() {
        val answer = """{"status":401,"message":"fail"}"""
        val client = OkHttpClient.Builder()
            .addInterceptor(JsonResponseInterceptor(LoginRequestFilter()))
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body(answer.toResponseBody("application/json".toMediaType())).build()
            }
            .build()
        val request = Request.Builder().url("http://127.0.0.1/passport/user")
            .header("Authorization", "Bearer t0ken").build()
        val message = JSONObject(client.newCall(request).execute().body!!.string()).getString("message")
        // The interceptor rewrites the message to add header details after "fail, header: ". The
        // token itself must not appear in it.
        assertTrue(message.startsWith("fail, header: "))
        assertFalse(message.contains("t0ken"))
    }

    /** Opens the password page as the e-mail page does, types the password and taps the button. */
    private fun enter(email: String, isLogin: Boolean, password: String): EmailLoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmailLoginActivity::class.java)
            .putExtra("key_email", email).putExtra("key_is_login", isLogin)
        val activity = Robolectric.buildActivity(EmailLoginActivity::class.java, intent).setup().get()
        activity.binding.loginEdit.binding.inputEdit.setText(password)
        // The button's click listener is called directly instead of a view click, so the action
        // runs even without the button's own click handling.
        activity.binding.progressBtn.clickListener?.onAction()
        return activity
    }
}
