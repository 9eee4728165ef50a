/*
 * Presents a help sheet with two entries, online service and feedback; each launches an activity
 * and then closes the sheet. The transparent-background bottom-sheet theme is applied twice,
 * through getTheme and through setStyle in onCreate. Sizing happens in two steps. After the first
 * layout pass, initView sets the peek height to the sheet's measured height. When the dialog is
 * shown, the sheet is expanded.
 */
package com.melvovan.drararix.module.main.ui.setting

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melvovan.drararix.lib.common.ext.launchActivity
import com.melvovan.drararix.lib.common.ui.BaseDialogFragment
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetHelpBinding
import com.melvovan.drararix.module.main.ui.feedback.FeedbackActivity
import com.melvovan.drararix.module.main.ui.web.WebViewActivity
import locale.LocalLanguageHelper
import com.google.android.material.R as MaterialR
import com.melvovan.drararix.lib.base.R as BaseR

class HelpBottomSheetDialogFragment :
    BaseDialogFragment<BottomSheetHelpBinding>(BottomSheetHelpBinding::inflate),
    View.OnClickListener {

    override fun getTheme(): Int {
        return BaseR.style.TransparentBgBottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, BaseR.style.TransparentBgBottomSheetDialogTheme)
    }

    override fun initView(bundle: Bundle?) {
        binding!!.setClickListener(this@HelpBottomSheetDialogFragment)
        // Posting waits until the root has been laid out, so bottomSheet.height holds the real
        // measured height rather than 0.
        binding!!.root.post {
            // Let the collapsed sheet show the whole content
            val bottomSheet = dialog?.findViewById<View>(MaterialR.id.design_bottom_sheet) ?: return@post
            BottomSheetBehavior.from(bottomSheet).peekHeight = bottomSheet.height
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let { shownDialog ->
            shownDialog.setOnShowListener {
                // Open the sheet fully once it is shown
                val bottomSheet = shownDialog.findViewById<View>(MaterialR.id.design_bottom_sheet)
                    ?: return@setOnShowListener
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.serviceOnlineLayout -> {
                activity?.let {
                    val title = getString(BaseR.string.key_help_online)
                    // The region picks the chat address: the China region gets the first one, and
                    // every other region gets the second. Both are opened in WebViewActivity under
                    // the key_web_title and key_web_url keys.
                    val url = if (LocalLanguageHelper.isChinaRegion()) {
                        "https://chat-scsp.aliyun.com/index.html?instanceId=YOUR_INSTANCE_ID&terminalType=1&preview=1"
                    } else {
                        "https://direct.lc.chat/YOUR_LICENSE_ID/3"
                    }
                    it.launchActivity(
                        WebViewActivity::class.java,
                        bundleOf(
                            "key_web_title" to title,
                            "key_web_url" to url
                        )
                    )
                }

                // Runs even when no activity is attached and nothing was launched, so the sheet
                // always closes on this tap.
                dismiss()
            }

            R.id.feedbackLayout -> {
                activity?.launchActivity(FeedbackActivity::class.java)
                dismiss()
            }
        }
    }
}
