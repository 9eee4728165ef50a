/*
 * Shows a questionnaire web page inside a bottom sheet and reports when certain questionnaires are
 * closed. readArguments picks the URL: it uses an explicit webUrl argument if there is one, or
 * else maps questionnaireType to a string-resource URL, recording an analytics event and writing a
 * store flag on the way. onViewCreated loads whatever URL readArguments stored, so it relies on
 * readArguments having run first. The AgentWeb controller it creates then receives this fragment's
 * pause, resume and destroy calls. onDismiss posts a QuestionnaireCloseEvent only when extraType
 * is 1.
 */
package questionnaire.web

import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.base.BaseBindingSheet
import app.analytics.EventTracker
import app.storage2.MmkvStore
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.module.main.databinding.BottomSheetQuestionnaireBinding
import login.QuestionnaireCloseEvent

class QuestionnaireDialogFragment : BaseBindingSheet<BottomSheetQuestionnaireBinding>(
    BottomSheetQuestionnaireBinding::inflate
) {
    private var webUrl: String? = null
    /**
     * Stays 0 when an explicit webUrl is supplied, because readArguments returns before reading
     * it; in that case onDismiss posts no event.
     */
    private var questionnaireType: Int = 0

    /**
     * 展示类型 0 : 展示全屏
     *         1 ： 展示全屏，关闭dialog回调
     */
    private var extraType: Int = 0
    /**
     * Only assigned when webUrl is non-null, so the lifecycle forwards below do nothing if no page
     * was loaded.
     */
    private var webController: AgentWeb? = null
    var lastState: Int = 0
    override fun onViewCreated(savedInstanceState: Bundle?) {

        // The layout listener is attached only if both the dialog window's decor view and a view
        // with id rootView exist.
        dialog?.window?.decorView?.let { decorView ->
            view?.findViewById<ViewGroup>(R.id.rootView)?.let { rootView ->
                decorView.viewTreeObserver.addOnGlobalLayoutListener(
                    ViewLayoutListener(
                        decorView,
                        this,
                        rootView
                    )
                )
            }
        }
        // Tapping outside does not dismiss the sheet, so the close icon or back press are the ways
        // out.
        dialog?.setCanceledOnTouchOutside(false)
        setMaskColor(
            ContextCompat.getColor(
                requireContext(),
                BaseR.color.color66000000
            ), 5
        )
        binding.closeIv.setOnClickListener {
            dismiss()
        }

        webUrl?.let {
            // Throws if the fragment is not attached to an activity at this point.
            val activityy =
                activity ?: throw NullPointerException("activity can not be null .")
            // 配置问卷网页：挂载到 webFrame，加载失败时显示错误布局
            val controller = AgentWeb.with(activityy)
                .setAgentWebParent(binding.webFrame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .setWebViewClient(QuestionnaireWebViewClient())
                .setMainFrameErrorView(R.layout.layout_web_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(it)
            // These settings are applied to the controller after go() has already started loading
            // the URL.
            controller.agentWebSettings.webSettings.javaScriptEnabled = true
            controller.agentWebSettings.webSettings.savePassword = false
            controller.agentWebSettings.webSettings.loadWithOverviewMode = true
            webController = controller
        }
    }

    override fun readArguments() {
        // -1 is the MATCH_PARENT value, so the window is asked to fill the screen height.
        dialog?.window?.attributes?.height = (-1)
        extraType = arguments?.getInt("extra", 0) ?: 0
        webUrl = arguments?.getString("webUrl")
        // An explicit URL wins: the type-based branch below is skipped, so no tracking or store
        // writes happen.
        webUrl?.let {
            return
        }
        // Defaults to 1 if the argument is missing. For example, type 4 writes its flag without
        // tracking, type 3 tracks without writing, and any unlisted type gets the cutout-no-save
        // URL with neither.
        questionnaireType = arguments?.getInt("questionnaireType", 1) ?: 1
        webUrl = when (questionnaireType) {
            1 -> {//消除
                EventTracker.getInstance()
                EventTracker.trackEvent("expose_HomePage_CutoutUnsave")
                MmkvStore.getInstance().put("key_cutout_not_save_question", false)
                getString(R.string.key_questionnaire_cutout_no_save_url)
            }

            2 -> {//增强
                EventTracker.getInstance()
                EventTracker.trackEvent("expose_HomePage_FixblurUnave")
                MmkvStore.getInstance().put("key_enhance_not_save_question", false)
                getString(R.string.key_questionnaire_enhance_no_save_url)
            }

            3 -> {//外呼
                EventTracker.getInstance()
                EventTracker.trackEvent("click_ProfilePage_Survey")
                getString(R.string.key_questionnaire_calling_online_url)
            }

            4 -> {//外呼
                MmkvStore.getInstance().put("key_show_calling_online_question", false)
                getString(R.string.key_questionnaire_calling_online_url)
            }

            5 -> {//回到首页 裁切
                EventTracker.getInstance()
                EventTracker.trackEvent("expose_HomePage_CutoutSave")
                // Stores -1 as the cutout save count, as branch 6 does for the enhance count.
                MmkvStore.getInstance().put("key_cutout_save_count", -1)
                getString(R.string.key_questionnaire_cutout_saved_url)
            }

            6 -> {//增强
                EventTracker.getInstance()
                EventTracker.trackEvent("expose_HomePage_FixblurSave")
                MmkvStore.getInstance().put("key_enhance_save_count", -1)
                getString(R.string.key_questionnaire_enhance_saved_url)
            }

            else -> {
                getString(R.string.key_questionnaire_cutout_no_save_url)
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        webController?.webLifeCycle?.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, extraType 1 with type 1 posts event code 0 and with type 2 posts code 2;
        // any other type posts nothing.
        if (extraType == 1) {
            if (questionnaireType == 1) {
                LiveEventBus.get<QuestionnaireCloseEvent>(QuestionnaireCloseEvent::class.java)
                    .post(
                        QuestionnaireCloseEvent(0)
                    )
            } else if (questionnaireType == 2) {
                LiveEventBus.get<QuestionnaireCloseEvent>(QuestionnaireCloseEvent::class.java)
                    .post(
                        QuestionnaireCloseEvent(2)
                    )
            }

        }
    }

    override fun onPause() {
        super.onPause()
        webController?.webLifeCycle?.onPause()

    }

    override fun onResume() {
        super.onResume()
        webController?.webLifeCycle?.onResume()
    }

    companion object QuestionnaireDialogFactory {
        /**
         * Always puts webUrl null and extra 0, so dialogs built here resolve their URL from the
         * type and never post a close event.
         */
        fun newInstance(questionnaireType: Int): QuestionnaireDialogFragment {

            return QuestionnaireDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("webUrl", null)
                    putInt("questionnaireType", questionnaireType)
                    putInt("extra", 0)
                }
            }
        }
    }
}
