/*
 * Sends one callback value to one of six unrelated handlers, chosen by caseId. The types of owner
 * and value are fixed by that id and are cast without checks, so a mismatched pair throws
 * ClassCastException. The cases are a retouch failure, register state logging, opening an edit
 * image, filling a prompt, a bind success and a scene category update.
 */
package app.cutout.callbacks

import analytics2.AnalyticsLogger
import brabeto.BrabeToFragment
import brabeto.EditImageOpenCallback
import ai.edit.prompt.TorteTroPromptDialog
import app.account.AccountBindingViewModel
import app.ai.model.TaltaLixScenesCategory
import app.view.anim.setVisible
import com.pelnemex.common.logger.Logger
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.lib.base.data.TorteTroPromptItem
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.zhy.http.okhttp.model.State
import user.model.BaseUserInfo

class CutoutMultiStepCallback(
    val owner: Any,
    val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> {
                // The value must be a Throwable here.
                RetouchFailureCallback(owner as CutoutActivity).invoke(value as Throwable)
            }

            1 -> {
                val viewModel = owner as AccountBindingViewModel
                val state = value as State
                // Only error states are logged; every other state is ignored.
                if (state is State.Error) {
                    Logger.d("AccountRegisterViewModel", "register error account=${viewModel.account}, error=$state")
                }
            }

            // The value is passed on unchanged, with the handler's own case 0.
            2 -> EditImageOpenCallback(owner as BrabeToFragment, 0).invoke(value)

            3 -> {
                val dialog = owner as TorteTroPromptDialog
                val torteTroPromptItem = value as TorteTroPromptItem
                val vipFrom = torteTroPromptItem.vipFrom
                // Only vipFrom 4306 and 4307 log an event; any other value skips logging but still
                // fills the prompt.
                when (vipFrom) {
                    4306 -> {
                        AnalyticsLogger.instance.logEvent("click_TorteTro_OneClickOutFitChange")
                    }
                    4307 -> {
                        AnalyticsLogger.instance.logEvent("click_TorteTro_BlueSky")
                    }
                }
                dialog.binding.promptEdit.setText(torteTroPromptItem.promptDisplayText)
                // Places the cursor after the last character; if the text is null it goes to 0.
                dialog.binding.promptEdit.setSelection(dialog.binding.promptEdit.text?.length ?: 0)
            }
            4 -> {
                val activity = owner as AccountCenterActivity
                val userInfo = value as BaseUserInfo
                // Forwards to the activity's static bind handler with this activity and user.
                AccountCenterActivity.bindSuccessCallback(activity, userInfo)
            }

            else -> {
                val activity = owner as AIRaldeRaActivity
                val categoryInfo = value as TaltaLixScenesCategory
                // The category id is always set, whatever the function id is.
                activity.categoryId = categoryInfo.getCategoryId()
                categoryInfo.getFunctionId().let { id ->
                    // Only the function ids 205-208 update the function type
                    if (id == 205 ||
                        id == 206 ||
                        id == 207 ||
                        id == 208
                    ) {
                        // The enclosing check admits only 205 to 208, so this lookup yields the id
                        // itself, for example 207 gives 207. An id such as 101 never reaches it,
                        // so functionType keeps its previous value.
                        activity.functionType = when (categoryInfo.getFunctionId()) {
                            101 -> 11
                            102 -> 4
                            103 -> 0
                            104 -> 2
                            105 -> 16
                            106 -> 5
                            107 -> 13
                            108 -> 1
                            109 -> 7
                            110 -> 19
                            111 -> 9
                            112 -> 6
                            113 -> 18
                            201 -> 17
                            202 -> 12
                            203 -> 15
                            204 -> 10
                            205 -> 205
                            206 -> 206
                            207 -> 207
                            208 -> 208
                            301 -> 301
                            302 -> 302
                            303 -> 303
                            else -> -1
                        }
                    }

                }
                val templates = categoryInfo.getTemplates()
                // A null or empty template list shows the empty layout. Otherwise the previously
                // chosen template name is selected within the new list and the list frame is
                // shown.
                if (templates?.isNotEmpty() == true) {
                    activity.templateAdapter.value.selectByName(activity.selectedTemplateName, templates)
                    activity.binding.emptyLayout.setVisible(false)
                    activity.binding.templateListFrame.setVisible(true)
                } else {
                    activity.binding.emptyLayout.setVisible(true)
                    activity.binding.templateListFrame.setVisible(false)
                }
            }
        }
    }
}
