/*
 * Help sheet with a transparent-background theme that offers online customer service and feedback.
 * Online service opens WebViewActivity with a title and a URL chosen by
 * `DimensionUtils.isChinaMainland()`. Feedback opens FeedbackActivity. Both actions dismiss the
 * sheet afterward. The theme is set both by `getTheme` and by `setStyle` in `onCreate`, and a show
 * listener is attached once the view exists.
 */
package com.melvovan.drararix.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.pelnemex.baselib.base.ui.BaseBottomSheetDialogFragment
import com.pelnemex.baselib.ui.web.WebViewActivity
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.BottomSheetHelpBinding
import com.melvovan.drararix.ui.feedback.FeedbackActivity
import unnamed.DimensionUtils
import unnamed.HelpPostRunnable
import unnamed.HelpShowListener
import unnamed.startActivity

class HelpBottomSheetDialogFragment :
    BaseBottomSheetDialogFragment<BottomSheetHelpBinding>(BottomSheetHelpBinding::inflate),
    View.OnClickListener {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Returns the same style that `onCreate` passes to `setStyle`.
     */
    override fun getTheme(): Int {
        return R.style.TransparentBgBottomSheetDialogTheme
    }

    override fun initViews(arguments: Bundle?) {
        viewBinding.clickListener = this

        // Queued on the root view's message queue, so HelpPostRunnable runs after `initViews`
        // returns.
        viewBinding.root.post(HelpPostRunnable(this))
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.serviceOnlineLayout -> {
                activity?.let { context ->
                    val title = getString(R.string.key_help_online)
                    // The region check alone picks between the two service URLs.
                    val url = if (DimensionUtils.isChinaMainland()) {
                        "https://chat-scsp.aliyun.com/index.html?instanceId=YOUR_INSTANCE_ID&terminalType=1&preview=1"
                    } else {
                        "https://direct.lc.chat/YOUR_LICENSE_ID/3"
                    }

                    // Title and URL are passed as extras under these two keys.
                    startActivity(
                        context,
                        WebViewActivity::class.java,
                        bundleOf(
                            "key_web_title" to title,
                            "key_web_url" to url
                        )
                    )
                }
                // Dismisses even when no activity is attached and nothing was launched.
                dismiss()
            }

            R.id.feedbackLayout -> {
                activity?.let { context ->
                    startActivity(context, FeedbackActivity::class.java)
                }
                // Dismisses the sheet whether or not FeedbackActivity was started.
                dismiss()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `setStyle` has to run in `onCreate`, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBgBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bottomSheet = dialog
        // Like the account sheet, a show listener is attached only when the dialog exists.
        bottomSheet?.setOnShowListener(HelpShowListener(bottomSheet))
    }
}
