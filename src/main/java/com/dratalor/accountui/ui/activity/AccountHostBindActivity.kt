/*
 * Hosts a BindResultDialog that shows the bind outcome, and finishes when the dialog is confirmed,
 * cancelled or dismissed. An empty solution URL marks the bind as failed, and both values are
 * mirrored into the dialog's static defaults.
 */
package com.dratalor.accountui.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import account.ui.BindResultDialog

/**
 * 账号绑定弹窗宿主界面
 */
class AccountHostBindActivity : AppCompatActivity() {

    var solutionUrl: String? = null
    var displayText: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        solutionUrl = intent.getStringExtra("EXTRA_SOLUTION_URL") ?: ""
        displayText = intent.getStringExtra("EXTRA_DISPLAY_TEXT") ?: ""

        BindResultDialog.bindFailedDefault = false
        BindResultDialog.contentDefault = ""
        // After recreation the dialog is found by its empty tag and only rewired, because showing
        // it again would stack a second copy on top.
        val restoredDialog = supportFragmentManager.findFragmentByTag("") as? BindResultDialog
        val resultDialog = restoredDialog ?: BindResultDialog()
        // Launcher always passes "" as the URL, so a launch through it always produces bindFailed
        // true.
        val bindFailed = solutionUrl.isNullOrEmpty()
        resultDialog.bindFailed = bindFailed
        BindResultDialog.bindFailedDefault = bindFailed
        resultDialog.contentText = displayText ?: ""
        BindResultDialog.contentDefault = displayText ?: ""
        // The callbacks are reattached even to a restored dialog, so that every way out still
        // finishes this host.
        resultDialog.onConfirm = { finish() }
        resultDialog.onCancel = { finish() }
        resultDialog.dismissCallback = { finish() }
        if (restoredDialog == null) {
            resultDialog.show(supportFragmentManager, "")
        }
    }

    object Launcher {
        fun start(context: Context, displayText: String?) {
            val intent = Intent(context, AccountHostBindActivity::class.java).apply {
                putExtra("EXTRA_SOLUTION_URL", "")
                putExtra("EXTRA_DISPLAY_TEXT", displayText)
            }
            // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    companion object {
        const val REQUEST_NONE = 0
    }
}
