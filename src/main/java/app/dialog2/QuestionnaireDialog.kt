/*
 * Shows a full-height bottom sheet that loads a questionnaire web page through AgentWeb and
 * reports its close. preInflate reads the fragment arguments and either takes an explicit webUrl
 * or maps questionnaireType to a string-resource URL, logging an analytics event and updating
 * KvStore values on the way. initData then registers a keyboard layout listener, wires the close
 * button and builds the AgentWeb page from webUrl. The pause, resume and destroy callbacks forward
 * to the page's web lifecycle. onDismiss posts a QuestionnaireCloseEvent only when the sheet was
 * opened with entryType 1.
 */
package app.dialog2

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import analytics2.AnalyticsLogger
import app.base.ui.BaseBottomSheetDialogFragment
import app.event.QuestionnaireCloseEvent
import app.kv.KvStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetQuestionnaireBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient

class QuestionnaireDialog :
    BaseBottomSheetDialogFragment<BottomSheetQuestionnaireBinding>(BottomSheetQuestionnaireBinding::inflate) {

    /**
     * Read from the "extra" argument in preInflate, defaulting to 0; only the value 1 lets
     * onDismiss post a close event.
     */
    var entryType = 0
    /**
     * Filled in by preInflate; initData builds a page only when it is non-null, otherwise the web
     * frame stays empty.
     */
    var webUrl: String? = null
    /**
     * Null until initData builds the page; the lifecycle overrides use safe calls, so they do
     * nothing while it is null.
     */
    var webPage: AgentWeb? = null
    var lastKeyboardHeight: Int = 0
    /**
     * Stays 0 when an explicit webUrl argument is given, because preInflate returns before reading
     * it, so onDismiss then posts nothing.
     */
    var questionnaireType: Int = 0


    override fun initData(savedInstanceState: Bundle?) {
        // Registers a KeyboardLayoutListener with the decor view, this dialog and the rootView
        // group; nothing is registered if the window or the view is not available yet.
        dialog?.window?.decorView?.let { decorView ->
            view?.findViewById<ViewGroup>(R.id.rootView)?.let { rootGroup ->
                decorView.viewTreeObserver.addOnGlobalLayoutListener(
                    KeyboardLayoutListener(decorView, this, rootGroup)
                )
            }
        }


        // Tapping outside does not close the sheet; closeIv dismisses it with
        // dismissAllowingStateLoss, which does not throw if state has already been saved.
        dialog?.setCanceledOnTouchOutside(false)
        applyBlur(ContextCompat.getColor(requireContext(), BaseR.color.color66000000), 5)
        binding!!.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The page fills webFrame, shows layout_web_error on main-frame errors, disallows opening
        // other pages and intercepts unknown URLs.
        webUrl?.let { url ->
            webPage = AgentWeb.with(activity)
                .setAgentWebParent(
                    binding!!.webFrame,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                .closeIndicator()
                .setWebViewClient(QuestionnaireWebClient())
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url)

            // These settings are applied after go(url) has already been called on the page.
            webPage?.let {
                val webSettings = it.agentWebSettings.webSettings
                webSettings.javaScriptEnabled = true
                webSettings.savePassword = false
                webSettings.loadWithOverviewMode = true
            }
        }
    }

    override fun preInflate() {

        dialog?.let { dialog ->
            dialog.window?.let { window ->
                window.attributes?.apply {
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }

        entryType = arguments?.getInt("extra", 0) ?: 0

        // An explicit page address skips the questionnaire type lookup
        arguments?.getString("webUrl")?.let {
            webUrl = it
            return
        }

        questionnaireType = arguments?.getInt("questionnaireType", 1) ?: 1
        // Each branch takes its URL from string resources. Types 1, 2, 3, 5 and 6 log an analytics
        // event, types 1, 2 and 4 set a KvStore flag to false, and types 5 and 6 store -1 as a
        // save count. For example, type 5 logs expose_HomePage_CutoutSave, stores -1 under
        // key_cutout_save_count and loads the cutout saved URL. Any other value falls back to the
        // type 1 URL without logging or writing.
        webUrl = when (questionnaireType) {
            1 -> {
                AnalyticsLogger.logEvent("expose_HomePage_CutoutUnsave")
                KvStore.getInstance().putBoolean("key_cutout_not_save_question", false)
                getString(BaseR.string.key_questionnaire_cutout_no_save_url)
            }

            2 -> {
                AnalyticsLogger.logEvent("expose_HomePage_FixblurUnave")
                KvStore.getInstance().putBoolean("key_enhance_not_save_question", false)
                getString(BaseR.string.key_questionnaire_enhance_no_save_url)
            }

            3 -> {
                AnalyticsLogger.logEvent("click_ProfilePage_Survey")
                getString(BaseR.string.key_questionnaire_calling_online_url)
            }

            // Loads the same URL as type 3 but logs no event.
            4 -> {
                KvStore.getInstance().putBoolean("key_show_calling_online_question", false)
                getString(BaseR.string.key_questionnaire_calling_online_url)
            }

            5 -> {
                AnalyticsLogger.logEvent("expose_HomePage_CutoutSave")
                KvStore.getInstance().encode("key_cutout_save_count", -1)
                getString(BaseR.string.key_questionnaire_cutout_saved_url)
            }

            6 -> {
                AnalyticsLogger.logEvent("expose_HomePage_FixblurSave")
                KvStore.getInstance().encode("key_enhance_save_count", -1)
                getString(BaseR.string.key_questionnaire_enhance_saved_url)
            }

            else -> getString(BaseR.string.key_questionnaire_cutout_no_save_url)
        }
    }

    /**
     * Pauses the page together with the dialog.
     */
    override fun onPause() {
        super.onPause()
        webPage?.let {
            it.webLifeCycle?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        webPage?.let {
            it.webLifeCycle?.onResume()
        }
    }

    /**
     * Releases the page through its web lifecycle after the fragment's own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        webPage?.webLifeCycle?.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only the pop-up entry reports the close back to the home page
        if (entryType == 1) {
            // Type 1 posts code 0 and type 2 posts code 2; every other type posts nothing.
            if (questionnaireType == 1) {
                LiveEventBus.get(QuestionnaireCloseEvent::class.java)
                    .post(QuestionnaireCloseEvent(0))
            } else if (questionnaireType == 2) {
                LiveEventBus.get(QuestionnaireCloseEvent::class.java)
                    .post(QuestionnaireCloseEvent(2))
            }
        }
    }
}
