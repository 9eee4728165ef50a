/*
 * Base activity that passes each incoming intent to initVariables, keeps one cached loading
 * dialog, builds ViewModels through the application-wide factory, and shows or hides the soft
 * keyboard. showLoadingDialog builds the dialog once and reuses it, while hideLoadingDialog
 * dismisses and drops it, so the next show builds a new one with fresh text. onDestroy dismisses
 * the dialog itself before the activity goes away.
 */
package com.pelnemex.mvvmframework

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.pelnemex.mvvmframework.databinding.MvvmLoadingDialogBinding
import loading.CancelClickListener
import loading.LoadingDialog
import loading.MvvmLoadingDialog
import viewmodel.BaseViewModel

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Null until the first showLoadingDialog, and cleared again by hideLoadingDialog and
     * onDestroy.
     */
    private var loadingDialog: LoadingDialog? = null

    fun changeLoadingDialogProgress(progress: String) {
        if (loadingDialog != null) {
            loadingDialog!!.setProgressText(progress)
        }
    }

    open fun initVariables(intent: Intent) {}

    fun closeKeyBord() {
        Log.d("TAG", "closeKeyBord")
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        var token: IBinder? = currentFocus?.windowToken
        // 如果本界面没有获取焦点的view，就用activity的根布局作为默认view
        if (token == null) {
            token = window.decorView.windowToken
        }
        imm.hideSoftInputFromWindow(token, 0)
    }

    open fun hideLoadingDialog() {
        // Once the activity is finishing or destroyed this returns without dismissing or clearing
        // the field, which is why onDestroy clears the dialog itself.
        if (isFinishing || isDestroyed) {
            return
        }
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    open fun initLoadingDialog(
        content: String?,
        showProgress: Boolean,
        showCancel: Boolean
    ): LoadingDialog {
        val dialog = MvvmLoadingDialog(this, R.style.MVVMFramework_LoadingDialog)
        val binding = MvvmLoadingDialogBinding.inflate(LayoutInflater.from(this))
        dialog.setBinding(binding)
        dialog.setContentView(binding.root)
        // Back presses and outside touches can't close the dialog; only the cancel text can, and
        // it is shown only when showCancel is true.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.tvCancel.setOnClickListener(CancelClickListener(dialog))
        // The message line is hidden for null or empty content, and the progress bar is always
        // shown.
        binding.tv.visibility = if (TextUtils.isEmpty(content)) View.GONE else View.VISIBLE
        binding.tv.text = content ?: ""
        binding.progressBar.visibility = View.VISIBLE
        binding.tvCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.tvContent.visibility =View.GONE
        dialog.setMarker(object : Any() {})
        return dialog
    }

    open fun onCancelDialog() {}

    fun vmFactory(): ViewModelProvider.Factory? {
        val instance = MVVMApplication.instance
        // Returns null when the application instance isn't set, so vm() then returns null instead
        // of throwing.
        return if (instance == null) null else ViewModelProvider.AndroidViewModelFactory.getInstance(
            instance
        )
    }

    fun <T : BaseViewModel> vm(
        owner: ViewModelStoreOwner,
        vmClass: Class<T>
    ): T? {
        val factory = vmFactory() ?: return null
        // ViewModelProvider returns the instance already stored for this owner and class, and
        // creates it only the first time.
        return ViewModelProvider(owner, factory).get(vmClass)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent != null) {
            // initVariables runs before super.onCreate, so overrides must not touch views or
            // anything that super.onCreate sets up.
            initVariables(intent)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Receives the new intent directly; getIntent() still returns the old one unless setIntent
        // is called.
        initVariables(intent)
    }

    override fun onDestroy() {
        // Dismissed here directly because hideLoadingDialog skips finishing or destroyed
        // activities.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroy()
        hideLoadingDialog()
    }

    fun openKeyBord(mEditText: EditText) {
        Log.d("TAG", "openKeyBord")
        val imm = mEditText.context
            .getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(mEditText, 0)
    }

    open fun showLoadingDialog(
        content: String?,
        showProgress: Boolean,
        showCancel: Boolean = false
    ) {
        if (isFinishing || isDestroyed) {
            return
        }
        // A showing dialog is left as it is, and an existing hidden one is reused, so content and
        // showCancel only take effect when the dialog is first built. For example, a second call
        // with new text keeps the old text until hideLoadingDialog clears the dialog.
        if (loadingDialog == null || !loadingDialog!!.isShowing()) {
            if (loadingDialog == null) {
                loadingDialog = initLoadingDialog(content, showProgress, showCancel)
            }
            loadingDialog?.setProgressEnabled(showProgress)
            loadingDialog?.show()
        }
    }
}
