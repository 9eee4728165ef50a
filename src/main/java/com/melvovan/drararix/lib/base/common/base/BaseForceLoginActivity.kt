/*
 * Base activity for screens that may need the user to sign in. It keeps the binding factory given
 * at construction and can show a confirmation dialog asking the user to log in, with its message
 * and buttons taken from string resources.
 */
package com.melvovan.drararix.lib.base.common.base

import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseActivity
import app.norlanex.ConfirmDialog

/**
 * getBindingInflater is final and returns the factory passed to the constructor, so subclasses choose
 * their binding only through that argument.
 */
abstract class BaseForceLoginActivity<V : ViewDataBinding>(bindingInflater: (LayoutInflater) -> V) :
    BaseActivity<V>(bindingInflater) {

    final override fun getBindingInflater(): (LayoutInflater) -> V {
        return inflater
    }

    private val inflater = bindingInflater

    /**
     * The message is shown in normal weight, and isBlur only controls whether the background
     * behind the dialog is blurred.
     */
    fun showForceLoginDialog(isBlur: Boolean) {
        val builder = ConfirmDialog.Builder()
        builder.activity = this
        builder.message = getString(R.string.key_force_login_tips)
        builder.messageBold = false
        builder.blurBackground = isBlur
        builder.extra = -1000
        builder.negativeText = getString(R.string.key_cancel)
        builder.positiveText = getString(R.string.key_login_now)
        builder.show()
    }

}
