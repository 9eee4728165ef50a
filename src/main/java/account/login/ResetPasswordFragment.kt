/*
 * Sets up the password reset screen: it inflates the binding and uses the new-password title when
 * isNewPasswordMode is set. It then attaches the submit, visibility-toggle and keyboard-done
 * handlers. Finally it observes the view model's data and state LiveData through helper objects
 * that receive this fragment.
 */
package account.login

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.account.UserInfoViewModel
import app.cutout.support.ViewPaintProvider
import app.studio.ResultHandler
import account.binding.setOnDoneAction
import account.password.AccountClickListener
import account.password.PasswordToggleClickListener
import account.phone.PhoneFormatChecker
import com.pelnemex.account.base.R
import com.pelnemex.mvvmframework.BaseFragment
import com.dratalor.account.main.R as MainR
import com.dratalor.account.main.databinding.WxaccountFragmentResetPwdBinding

/**
 * 重置密码页面
 */
class ResetPasswordFragment : BaseFragment() {

    val viewModel: UserInfoViewModel by viewModels()

    lateinit var viewBinding: WxaccountFragmentResetPwdBinding

    /**
     * This is read only in onCreateView, so it must be set before the view is created for the
     * title to change.
     */
    var isNewPasswordMode: Boolean = false

    /**
     * Evaluated once, when the fragment instance is constructed.
     */
    val isCompactLayout = PhoneFormatChecker.check()

    var password: String = ""
    var account: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WxaccountFragmentResetPwdBinding.inflate(inflater)

        if (isNewPasswordMode) {
            viewBinding.tvTitle.setText(R.string.account_center_enterNewPassword)
        }

        viewBinding.tvSubmit.setOnClickListener(AccountClickListener(this, 2))

        viewBinding.ivSetPwdIcon.setOnClickListener(PasswordToggleClickListener(this, 2))
        // The toggle starts unselected, and the password field is given the default typeface
        // explicitly.
        viewBinding.ivSetPwdIcon.isSelected = false
        viewBinding.etPassword.typeface = Typeface.DEFAULT
        viewBinding.etPassword.setOnDoneAction(ViewPaintProvider(this, 4))
        viewBinding.etPassword.setHintTextColor(
            resources.getColor(MainR.color.account__gray_8C8B99_50)
        )
        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and a recreated view does not stack duplicates.
        viewModel.dataLiveData.observe(viewLifecycleOwner, Observer(ResultHandler(this, 1)))
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer(LayerItem(this)))

        return viewBinding.root
    }

}
