/*
 * Routes item taps to one of three activities by kind. For a template list it records the
 * selection, logs the choice and passes AI generation to LoginGuard. For the AI edit screen it
 * refreshes the trial, and for image history it loads the tapped image URL into the view model.
 */
package app.ui.actions2

import com.melvovan.common.cutout.data.ImageHistoryData
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import app.cutout.support.ConstantFactory
import app.cutout.support.TemplateType2
import app.main.export.TaltaLixTemplate
import app.bitmap3.LoginGuard
import app.user.UserManager
import analytics2.AnalyticsLogger

/**
 * action调度
 */
class ItemActionDispatcher(
    private val activity: BaseActivity,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * kind fixes the activity type: 0 template list with an TaltaLixTemplate, 1 AI edit, any
     * other value image history with an ImageHistoryData.
     */
    override fun invoke(data: Any?) {

        when (kind) {
            0 -> {
                val activity =
                    activity as TemplateListActivity

                val template =
                    data as TaltaLixTemplate

                // selectedItem is set first on every tap, before the analytics calls and
                // LoginGuard.
                activity.selectedItem =
                    template

                // taltaLixType 0 gives type 12 and every other value gives 17. The tool name
                // below tests for 1 instead, so values other than 0 and 1 get 17 with the product
                // name.
                val type = if (activity.taltaLixType == 0) {
                    12
                } else {
                    17
                }

                val isAiPortraitBackground = activity.taltaLixType == 1
                // Common parameters are built right before each template-select event is logged.
                AnalyticsLogger.buildCommonParams()
                AnalyticsLogger.logTemplateSelect(
                    toolName = if (isAiPortraitBackground) "AI Portrait Background" else "AI Product Background",
                    templateName = template.trackTemplateName
                )

                // The launcher is built from the computed type and the template's categoryId and
                // templateCode. It is handed to LoginGuard.runIfLoggedIn with TemplateType2(2) and
                // ConstantFactory(1) instead of being invoked here.
                LoginGuard.runIfLoggedIn(
                    activity = activity,
                    function = AiGeneratorLauncher(
                        activity,
                        type,
                        template.categoryId,
                        template.templateCode
                    ),
                    TemplateType2(2),
                    ConstantFactory(1)
                )
            }

            1 -> {
                val activity =
                    activity as TorteTroActivity

                activity.refreshTrial()
            }

            else -> {
                val activity =
                    activity as AIImageHistoryActivity

                val imageData =
                    data as ImageHistoryData

                // A null imageUrl loads nothing. Otherwise the URL goes in as a one-element list,
                // along with the user's current norlaNexEnabled flag.
                imageData.imageUrl?.let { url ->
                    activity.viewModel.loadImage(
                        modelPath = listOf(url),
                        norlaNexEnabled = UserManager.getInstance().norlaNexEnabled
                    )
                }
            }
        }
    }
}
