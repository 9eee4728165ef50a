package app.account

import android.app.Application
import android.text.TextUtils
import android.widget.EditText
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.account.log.LoginLogger
import com.pelnemex.account.base.R
import com.pelnemex.common.StringUtil
import com.pelnemex.common.network.NetWorkUtil
import com.pelnemex.common.util.ToastUtil
import com.zhy.http.okhttp.model.State
import phone.PhoneFormatChecker
import user.model.BaseUserInfo

/**
 * Account login (password or verification code) against the passport: the user it answers goes to resultLiveData,
 * the request's progress and error to stateLiveData. loginType names the method for the logs and the last-login mark.
 */
class AccountLoginViewModel(application: Application) : AndroidViewModel(application) {
    val resultLiveData: MutableLiveData<BaseUserInfo?> = MutableLiveData()
    val stateLiveData: MutableLiveData<State?> = MutableLiveData()
    var loginType: String = ""
    var account: String? = null

    init {
        resultLiveData.observeForever(LoginResultObserver(this))
    }

    /** Password login: a phone number logs in by mobile ("phonepassword"), anything else by e-mail ("emailpassword"). */
    fun login(account: String, password: String) {
        this.account = account
        if (PhoneFormatChecker.isValidPhone(account)) {
            loginType = "phonepassword"
            AccountHolder.loginApi.loginByMobile(account, null, password, resultLiveData, stateLiveData)
        } else {
            loginType = "emailpassword"
            AccountHolder.loginApi.loginByEmail(account, null, password, resultLiveData, stateLiveData)
        }
    }

    /** Checks the typed account and password as the CN password page does (the first failure shows a toast), then logs in. */
    fun checkVerify(accountView: EditText, passwordView: EditText) {
        val context = accountView.context
        val account = accountView.text.toString()
        val password = passwordView.text.toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showSafe(context, R.string.account_account_empty)
        } else if (!PhoneFormatChecker.isValidPhone(account) && !StringUtil.isEmail(account)) {
            ToastUtil.showSafe(context, R.string.account_account_illegal)
        } else if (TextUtils.isEmpty(password)) {
            ToastUtil.showSafe(context, R.string.account_password_empty)
        } else if (password.length < 6 || password.length > 20) {
            ToastUtil.showSafe(context, R.string.account__password_invalid)
        } else if (!NetWorkUtil.isConnectNet(context)) {
            ToastUtil.show(context, R.string.account_not_net)
            LoginLogger.logNetworkError("PwdFragment", if (PhoneFormatChecker.isValidPhone(account)) "phonepassword" else "emailpassword")
        } else {
            login(account, password)
        }
    }
}
