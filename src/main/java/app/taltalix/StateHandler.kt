/*
 * Handles two kinds of events, chosen by the tag. With ACTIVITY_RESULT it opens the image preview
 * for a list position, using the list activity's result launcher, so ListResultCallback can
 * receive what was saved. Any other tag shows or hides the login loading dialog based on the
 * request state, and on errors it shows an error dialog and logs one status code.
 */
package app.taltalix

import android.content.Intent
import app.account.login.ErrorDialogHelper
import app.account.log.ErrorLogger
import appcontext.AppContextHolder
import account.fragment.LessPwdLoginFragment
import com.dratalor.accountui.ui.activity.AccountLoginActivity
import com.melvovan.drararix.lib.common.R
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixListActivity
import com.melvovan.drararix.module.cutout.ui.ai_background.BackgroundImagePreviewActivity
import com.zhy.http.okhttp.model.State

/**
 * Opens the image preview from the background list, or reflects a login request state in the account screen.
 */
class StateHandler(
    private val target: Any, private val tag: Int
) : (Any?) -> Any {
    /**
     * Tag ACTIVITY_RESULT expects TaltaLixListActivity and an Int position. Other tags expect
     * LessPwdLoginFragment and a State. Mismatches throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        return when (tag) {
            ACTIVITY_RESULT -> {
                val activity = target as TaltaLixListActivity
                activity.run {
                    val position = p1 as Int
                    resultLauncher.launch(Intent(
                        this, BackgroundImagePreviewActivity::class.java
                    ).apply {
                        // The extras carry a new ArrayList holding the adapter's current items,
                        // together with the tapped position and the tracking fields.
                        putExtra("key_ai_background_images", ArrayList(adapter.items))
                        putExtra("key_image_position", position)
                        putExtra("key_track_name", trackName)
                        putExtra("key_function", functionType)
                    })
                    // The slide transition is applied right after the launch so it plays for the
                    // preview screen.
                    overridePendingTransition(
                        R.anim.page_slide_in_right, R.anim.page_slide_out_left
                    )
                }
            }
            else -> {
                val fragment = target as LessPwdLoginFragment
                val state = p1 as State
                // The safe cast gives null when the fragment is not hosted by
                // AccountLoginActivity. Every loading dialog call below is then skipped, but the
                // error dialog and logging still run.
                val accountActivity = fragment.activity as? AccountLoginActivity
                when (state) {
                    is State.Loading -> {
                        accountActivity?.showLoadingDialog("", false)
                    }
                    is State.Error -> {
                        accountActivity?.hideLoadingDialog()
                        // The loading dialog is hidden first, then the error is shown through the
                        // app-wide context, not the fragment's.
                        ErrorDialogHelper.showError(AppContextHolder.context, state, null, 12)
                        val loginMode = fragment.getLoginMode()
                        // 验证次数过多：上报
                        if (state.status == 11080) {

                            ErrorLogger.log(
                                loginMode,
                                "verificationlimit_error",
                                state.status.toString(),
                                state.errorMessage
                            )
                        }
                    }
                    else -> accountActivity?.hideLoadingDialog()
                }
                // The branch returns Unit so both tags produce a value for the Any return type.
                Unit
            }
        }
    }
}
