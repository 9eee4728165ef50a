/*
 * Supplies the login screen's ViewModel: every request gets a new CaptchaViewModel, cast to the
 * requested type.
 */
package com.melvovan.drararix.module.login.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.account.CaptchaViewModel

/**
 * 登录页面的 ViewModel Factory
 */
class LoginViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CaptchaViewModel(5) as T
    }
}
