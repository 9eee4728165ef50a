/*
 * Shows the account a verification code will be sent to, masked, and passes the send button's
 * clicks and the code-state LiveData of a scene-specific VerificationCodeViewModel to handler
 * objects. initArguments reads the account and scene from the fragment arguments. onCreateView
 * then builds the view model from that scene and masks the account, so both lateinit fields must
 * be set before it runs or an UninitializedPropertyAccessException is thrown.
 */
package account.login

import account.binding.EditTextUtils
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.VerificationCodeViewModel
import app.callbacks.CenterPoint
import app.cutout.painting.AiPaintingDispatcher
import app.user.api.CaptchaApi
import clicklistener.PasswordToggleClickListener
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.databinding.WxaccountFragmentSendCaptchaBinding
import region.PhoneFormatChecker

internal class CaptchaFragment : BaseFragment() {
    lateinit var account: String
    /**
     * Read once when the fragment instance is constructed, so a later change of region does not
     * affect a fragment that already exists.
     */
    private val isOverseas: Boolean = PhoneFormatChecker.isOverseas()
    lateinit var scene: CaptchaApi.CaptchaScene
    private lateinit var viewBinding: WxaccountFragmentSendCaptchaBinding
    lateinit var getCaptchaViewModel: VerificationCodeViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = WxaccountFragmentSendCaptchaBinding.inflate(inflater)
        // The factory keys the view model to the scene read here, and the provider is owned by
        // this fragment, so the model lives as long as the fragment, not the view.
        getCaptchaViewModel = ViewModelProvider(this, VerificationCodeViewModel.SceneViewModelFactory(scene)).get(
            VerificationCodeViewModel::class.java
        )
        // Observed with the view lifecycle owner, so the observer is removed when the view is
        // destroyed; every emitted value goes through CaptchaObserver.
        getCaptchaViewModel.codeState.observe(
            getViewLifecycleOwner(), CaptchaObserver(AiPaintingDispatcher(this, 2))
        )
        // Overseas users are masked as email addresses, everyone else as phone numbers.
        val maskedAccount =
            if (isOverseas) EditTextUtils.maskEmail(account) else EditTextUtils.maskPhone(account)
        viewBinding.tvAccount.setText(maskedAccount)
        viewBinding.tvGetCode.setOnClickListener(sendCodeListener)
        return viewBinding.getRoot()
    }

    override fun initArguments(arguments: Bundle?) {
        account = arguments?.getString(
            "extra_account", ""
        ) ?: ""
        // Throws if extra_scene is absent (the !! fails) or holds another type (the cast fails),
        // whereas a missing account falls back to an empty string.
        scene = (arguments?.getSerializable("extra_scene") as CaptchaApi.CaptchaScene?)!!
    }

    private val sendCodeListener: View.OnClickListener = PasswordToggleClickListener(this, 2)

    /**
     * Registered in a field initializer, which runs during construction, because the
     * activity-result API requires registration before the fragment is started.
     */
    private val sendResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CenterPoint(this, 1)
        )

    /**
     * Adapts the function-style dispatcher to the LiveData Observer interface by passing each
     * value through unchanged.
     */
    internal class CaptchaObserver(private val dispatcher: AiPaintingDispatcher) :
        Observer<Any?> {
        override fun onChanged(any: Any?) {
            dispatcher.invoke(any)
        }
    }
}
