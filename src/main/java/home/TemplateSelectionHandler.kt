/*
 * Handles a selection callback by kind. Kind 0 stores the chosen CutoutTemplate on the fragment,
 * tracks the click, then gives LoginGuard a kind-0 TemplateNavigationAction and two further
 * callbacks. Every other kind forwards an OauthBinding to a static AccountCenterActivity handler.
 */
package home

import app.analytics.EventTracker
import app.cutout.callbacks.DelegatingAction
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import imageutil.LoginGuard
import account.ui.listeners.SwitchSupplier
import oauth.OauthBinding

class TemplateSelectionHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            val f = target as NewCreativeFragment
            val template = p as CutoutTemplate
            // The template is stored before the login check, so the fragment keeps it even if
            // navigation never runs.
            f.template = template
            EventTracker.provider.commonParams()
            EventTracker.trackTemplateClick(template.trackCategoryName, template.trackTemplateName)
            LoginGuard.checkLoginThen(
                f.activity,
                TemplateNavigationAction(0, template, f),
                SwitchSupplier(template, 2),
                DelegatingAction(f, 1),
            )
            Unit
        }
        else -> AccountCenterActivity.g1(target as AccountCenterActivity, p as OauthBinding)
    }
}
