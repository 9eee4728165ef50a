/*
 * Drives the login screen: Facebook, Google and email choices, plus the policy text. Facebook and
 * Google sign-in each produce a token, which startLogin sends through LoginViewModel with a "type"
 * code of "11" or "4". The title shows 1 while Facebook sign-in runs and 2 while Google sign-in
 * runs, and goes back to 0 on failure or when the request finishes. The page closes after its own
 * successful login, and also when a LoginSuccessEvent arrives on LiveEventBus.
 */
package com.melvovan.drararix.ui.login

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.event.LoginSuccessEvent
import com.pelnemex.common.event.LiveEventBus
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ActivityLoginBinding
import com.melvovan.drararix.ui.login.vm.LoginViewModel
import unnamed.AppLog
import unnamed.addPolicy
import unnamed.closePage
import unnamed.launchActivity
import unnamed.showToast

@Route(path = "/app/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    View.OnClickListener {
    companion object {
        const val defaultRequestCode = 0
    }

    private val viewModel by viewModels<LoginViewModel>()
    /**
     * Built on first use, on the first Google tap. It asks for an ID token for the server client
     * ID and the email.
     */
    private val googleSignInClient: GoogleSignInClient by lazy {
        val options =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(
                    getString(R.string.server_client_id)
                )
                .requestEmail()
                .build()
        GoogleSignIn.getClient(this, options)
    }
    private val facebookCallbackManager: CallbackManager by lazy {
        CallbackManager.Factory.create()
    }
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started. getResult throws ApiException when Google sign-in fails or is
     * cancelled, and the catch handles both.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(it.data)
            try {
                val account = task.getResult(ApiException::class.java)

                startLogin(
                    mapOf(
                        "access_token" to account.idToken!!,
                        "type" to "4",
                        "account" to "drararix"
                    ),
                    method = "Google"
                )

            } catch (e: ApiException) {
                // Puts the title back to 0 so the screen stops showing the Google attempt.
                binding?.setTitleRes(0)
                showToast(applicationContext, getString(R.string.key_system_error))
                LogHelper.getInstance().logOverseasAccountFail("sdk error", "",
                    method = "Google")
                AppLog.d(tag, "Google auth error: ${e.message}")
            }
        }

    override fun initView(savedInstanceState: Bundle?) {
        binding?.clickListener = this

        initFacebook()

        // Tied to this activity's lifecycle. A success posted by any sender, such as another
        // screen, also closes this page.
        LiveEventBus.get(LoginSuccessEvent::class.java.name, LoginSuccessEvent::class.java)
            .observe(this) {
                finish()
            }

        addPolicy(this, binding.policyTv, getString(R.string.key_account_policy))
    }

    /**
     * Called once from initView. The SDK reports results to this callback only through
     * facebookCallbackManager, which is the same manager passed to logInWithReadPermissions.
     */
    private fun initFacebook() {
        LoginManager.getInstance().registerCallback(facebookCallbackManager, object :
            FacebookCallback<LoginResult> {
            // A cancel only resets the title: no toast and no failure log.
            override fun onCancel() {
                binding?.setTitleRes(0)
                AppLog.d(tag, "Facebook auth cancelled.")
            }

            override fun onError(error: FacebookException) {
                binding?.setTitleRes(0)
                showToast(applicationContext, getString(R.string.key_system_error))
                AppLog.d(tag, "Facebook auth error: ${error.message}")
                LogHelper.getInstance().logOverseasAccountFail("sdk error", "",
                    method = "Facebook")
            }

            override fun onSuccess(result: LoginResult) {
                startLogin(
                    mapOf(
                        "access_token" to result.accessToken.token,
                        "type" to "11",
                        "account" to "drararix"
                    ),
                    method = "Facebook"
                )
            }
        })
    }

    /**
     * Shared by both sign-in paths. The method string labels the success and failure logs.
     */
    fun startLogin(map: Map<String, String>, method: String) {
        viewModel.startLogin(map, onSuccess = {
            if (it.user?.createdAt == it.user?.lastLoginTime) {
                LiveEventBus.get().with("flyer_conversion_registration")
                    .postValue(mutableMapOf<String, Any>())
            }
            LogHelper.getInstance().logOverseasAccountSuccess(
                it.user?.createdAt == it.user?.lastLoginTime, method
            )
            closePage(this)
        }, onError = {
            showToast(applicationContext, getString(R.string.key_system_error))
            LogHelper.getInstance().logOverseasAccountFail(
                when (it.errorCode) {
                    -2, -3 -> {
                        "net error"
                    }

                    else -> {
                        "api error"
                    }
                }, it.errorCode.toString(), method)
        }, onStart = {
            binding?.isLoading = true
        }, onComplete = {
            binding?.setTitleRes(0)
            binding?.isLoading = false
        })
    }

    /**
     * Clicks are routed by view ID. Each provider button first sets its title code, then starts
     * the SDK flow, then reports the chosen method.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.closeIv -> {
                closePage(this)
            }

            R.id.facebookLoginLayout -> {
                binding?.setTitleRes(1)

                // Logging out first means each tap starts a new login instead of reusing a session
                // the SDK kept.
                LoginManager.getInstance().logOut()
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, facebookCallbackManager, listOf("public_profile"))

                LogHelper.getInstance().reportLogin("facebook")
            }

            R.id.googleLoginLayout -> {
                binding?.setTitleRes(2)

                // Sign-out runs first and the picker intent is launched when it completes.
                // reportLogin below runs at once, without waiting for the picker.
                googleSignInClient.signOut().addOnCompleteListener {
                    val intent = googleSignInClient.signInIntent
                    activityLauncher.launch(intent)
                }

                LogHelper.getInstance().reportLogin("google")
            }

            // Email login opens InputEmailActivity and leaves this page open.
            R.id.emailLoginTv -> {
                launchActivity(InputEmailActivity::class.java)
                LogHelper.getInstance().reportLogin("email")
            }
        }
    }
}
