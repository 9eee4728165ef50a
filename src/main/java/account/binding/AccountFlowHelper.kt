/*
 * Routes the user into account login or binding screens from a process-wide singleton.
 * openAccountPage works only through currentActivity, a weak reference that startOneKeyBind sets
 * and other code may also set; if it is unset or the activity has been collected, nothing happens.
 * Both entry points try the one-key SDK through OneKeyHelper first. They fall back to the plain
 * account activities when the one-key screen is not shown or the SDK is not available.
 */
package account.binding

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.account.OneKeyBindViewModel
import app.login.OneKeyHelper
import app.user.api.CaptchaApi
import com.pelnemex.common.safeStartActivity
import com.dratalor.accountui.ui.activity.AccountBinderActivity
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.dratalor.accountui.ui.activity.AccountPhoneHomeActivity
import com.zhy.http.okhttp.model.State
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import user.model.BaseUserInfo

object AccountFlowHelper {
    @JvmField
    var oneKeyEnabled = false

    @JvmField
    var forceHome = false
    /**
     * Passed unchanged to tryOneKeyLogin as its second argument.
     */
    @JvmField
    var isBusy = false
    var token:String = ""
    /**
     * Held weakly so the singleton does not keep a finished activity alive, which is why every
     * read goes through get() and may yield null.
     */
    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    private val lazyHelper: Lazy<Helper> = lazy { Helper() }

    /**
     * With leftCanBack true, one-key login is tried first with isBusy and the shared callback. The
     * phone home page, flagged with extra_home_page, opens only when tryOneKeyLogin returns false.
     * With leftCanBack false it goes straight to the login activity with empty strings.
     */
    fun openAccountPage(leftCanBack: Boolean) {
        currentActivity?.get()?.let { activity->
            if (leftCanBack) {
                val oneKeyShown = OneKeyHelper.tryOneKeyLogin(
                    activity,
                    isBusy,
                    false,
                    NoOpAction(),
                    OneKeyFallbackAction(activity),
                    callback
                )
                if (!oneKeyShown) {
                    val intent = Intent(activity, AccountPhoneHomeActivity::class.java)
                    intent.putExtra("extra_home_page", true)
                    safeStartActivity(activity, intent)
                }
            } else {
                AccountLoginActivity.start(activity, "", "", true)
            }
        }
    }

    /**
     * Records activity as currentActivity and picks the force-bind scene when bindToken is
     * non-empty, for example "abc" gives SCENE_FORCE_BIND and "" gives SCENE_BIND. The SDK's
     * startBind is then tried by reflection and the method returns after it. When no method named
     * startBind is found, invoke is skipped but the method still returns without the fallback.
     */
    fun startOneKeyBind(
        activity: FragmentActivity,
        bindToken: String,
        bindAccount: String,
        bindExtra: String,
        isSilent: Boolean,
        skipBindConfirm: Boolean,
        exceptedCallback: (String, MutableMap<String, String>) -> Unit
    ) {
        currentActivity = WeakReference(activity)
        val scene = if (bindToken.length > 0) {
            CaptchaApi.CaptchaScene.SCENE_FORCE_BIND
        } else {
            CaptchaApi.CaptchaScene.SCENE_BIND
        }
        val start = NoOpAction()
        val binder = BinderLaunchAction(activity, bindToken, bindAccount, bindExtra, scene, isSilent, skipBindConfirm)
        if (OneKeyHelper.isSdkAvailable()) {
            // the one-key SDK is reached by reflection; its last "startBind" method is used
            try {
                val sdkClass = OneKeyHelper.sdkClass!!
                val methods = sdkClass.methods
                var method: Method? = null
                for (candidate in methods) {
                    if (candidate.name == "startBind") {
                        method = candidate
                    }
                }
                // Arguments are passed by position, so their order must match the SDK method's
                // parameters; a count or type mismatch throws IllegalArgumentException, which the
                // catch below turns into the fallback.
                method?.invoke(
                    OneKeyHelper.sdkInstance,
                    activity,
                    bindToken,
                    bindAccount,
                    bindExtra,
                    isSilent,
                    skipBindConfirm,
                    start,
                    binder,
                    actionListener,
                    exceptedCallback
                )
                Log.e("OneKeyUtil", "oneKeyBindTry invoke over!")
                return
            } catch (e: Exception) {
                Log.e("OneKeyUtil", "oneKeyBindTry " + e.javaClass.simpleName)
                e.printStackTrace()
            }
        }
        // Reached when the SDK is unavailable or reflection threw, launching the binder screen
        // with the same arguments and the scene chosen above.
        AccountBinderActivity.start(activity, bindToken, bindAccount, bindExtra, scene, isSilent, skipBindConfirm)
    }

    /**
     * Created once and shared by every one-key login attempt started from openAccountPage.
     */
    val callback = PrivacyAffirmHandler()
    private val actionListener = BindingAffirmHandler()

    private var oneKeyCallbackRef: WeakReference<OneKeyBindViewModel>? = null

    private var bindObserverRef: WeakReference<Observer<BaseUserInfo>>? = null
    private var stateObserverRef: WeakReference<Observer<State>>? = null
}
