/*
 * Dispatches a one-argument callback by kind. Kind 0 records the tapped category on the fragment,
 * tracks the click and hands a ClearMaterialViewModel to LoginGuard as its action. Kind 1 and
 * every other kind forward the argument to a static handler on BufferProcessor or on
 * AccountCenterActivity.
 */
package home

import ui.callbacks.TaltaLixInfo
import app.analytics.EventTracker
import buffer.BufferEvent
import buffer.BufferProcessor
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.zhy.http.okhttp.model.State
import imageutil.LoginGuard

class AccountStateHandler(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> {
            // kind 0 expects NewCreativeFragment and TaltaLixInfo. 1 expects BufferProcessor
            // and BufferEvent. Any other kind expects AccountCenterActivity and State.
            val f = target as NewCreativeFragment
            val categoryInfo = p as TaltaLixInfo
            f.categoryInfo = categoryInfo
            // Category type 0 gives job type 12, and any other type, such as 3, gives 17.
            val jobType = if (categoryInfo.type == 0) 12 else 17
            EventTracker.provider.commonParams()
            EventTracker.trackTemplateClick(categoryInfo.trackCategoryName, categoryInfo.trackTemplateName)
            val signUrl = categoryInfo.id
            val resolution = categoryInfo.name
            // The view model gets the fragment, the job type, the category id and the category
            // name. The two lambdas are passed to LoginGuard unchanged.
            LoginGuard.checkLoginThen(
                f.activity,
                ClearMaterialViewModel(f, jobType, signUrl, resolution),
                TrueLambda(),
                UnitLambda(),
            )
            // Returns Unit so that this branch yields a value like the other branches.
            Unit
        }
        1 -> BufferProcessor.handleEvent(target as BufferProcessor, p as BufferEvent)
        else -> AccountCenterActivity.G1(target as AccountCenterActivity, p as State)
    }
}
