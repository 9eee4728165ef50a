package account.fragment

import account.captcha.CaptchaViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.user.api.CaptchaApi
import app.util.PhoneValidator
import com.pelnemex.account.base.R
import com.dratalor.account.main.databinding.WxaccountFragmentSafetyVerifyBinding
import tools.AccountFormatter

// 安全验证页: the captcha sent to the fixed account is typed in and verified.
class CaptchaAccountFragment : Fragment() {
    lateinit var viewBinding: WxaccountFragmentSafetyVerifyBinding
    lateinit var account: String
    lateinit var token: String
    lateinit var userId: String
    lateinit var scene: CaptchaApi.CaptchaScene
    var captchaPending = false
    val isModifyMode get() = scene == CaptchaApi.CaptchaScene.SCENE_REBIND

    val viewModel: CaptchaViewModel by viewModels {
        viewModelFactory { initializer { CaptchaViewModel(requireActivity().application) } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bundle = arguments
        userId = bundle?.getString("extra_user_id", "") ?: ""
        account = bundle?.getString("extra_account", "") ?: ""
        token = bundle?.getString("extra_token", "") ?: ""
        scene = bundle?.getSerializable("extra_scene") as CaptchaApi.CaptchaScene
        viewBinding = WxaccountFragmentSafetyVerifyBinding.inflate(inflater, container, false)
        viewBinding.tvAccountHint.text = getString(R.string.account_center_verifyCodeHasSent) + " " +
            if (PhoneValidator.isEmailAccount()) AccountFormatter.maskEmail(account) else AccountFormatter.maskPhone(account)
        return viewBinding.root
    }
}
