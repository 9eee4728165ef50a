/*
 * Handles callback results for several hosts, chosen by kind. Kind 0 records a clicked template on
 * the list activity, logs its tracking names and hands the follow-up work to LoginGuard. Kind 1
 * cancels cropping in the cutout activity. Any other kind forwards the result to h on the target.
 */
package app.ui.actions2

import analytics2.AnalyticsLogger
import app.bitmap3.LoginGuard
import app.cutout.layer.TemplateClickAction
import app.studio.ActionInvoker
import app.studio.PresenterFactory
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.melvovan.drararix.module.main.ui.main.ui.TemplateListActivity
import lm.g

class TemplateResultHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        when (kind) {
            0 -> { // TemplateListActivity - handle template click
                // Both casts throw ClassCastException when the target or result has another type.
                target as TemplateListActivity
                val template = result as CutoutTemplate
                // The selection is stored before LoginGuard runs, so the activity already holds
                // the template if the click action reads it.
                target.selectedTemplate = template
                // Common parameters are built before the select event is logged.
                AnalyticsLogger.buildCommonParams()
                AnalyticsLogger.logTemplateSelect(
                    template.trackCategoryName,
                    template.trackTemplateName
                )
                // Receives the click action, invoker and presenter factory, all built with mode 1
                // and the same template or activity.
                LoginGuard.runIfLoggedIn(
                    target,
                    TemplateClickAction(1, template, target),
                    ActionInvoker(template, 1),
                    PresenterFactory(target, 1)
                )
                return Unit
            }
            1 -> { // CutoutActivity - error callback
                (target as CutoutActivity).cancelCrop()
                return Unit
            }
            else -> {
                // The result is passed on as a nullable Int, and h's return value is handed back
                // to the caller.
                return (target as g.b).h(result as Int?)
            }
        }
    }

}
