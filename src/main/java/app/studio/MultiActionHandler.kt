/*
 * One-argument callback whose meaning depends on kind: routing a home category choice, logging
 * account verification errors, applying a chosen filter, or reloading templates for the selected
 * category. The argument's expected type differs per kind and is cast without a check, and every
 * branch returns Unit.
 */
package app.studio

import app.account.AccountSecurityViewModel
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import com.melvovan.drararix.module.main.ui.main.MainActivity
import com.zhy.http.okhttp.model.State
import app.cutout4.FilterData
import cutout.filter.FilterItemAction
import app.cutout.layout.CutoutImageFilterLayout

private class MultiActionHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val cate = value as Int
            val activity = (target as HomeFragment).activity as? MainActivity
            // Category 0 starts a function, and the safe call does nothing if the host is not a
            // MainActivity. Any other value switches to the AI tools tab by simulating a click.
            if (cate == 0) {
                activity?.startFunction(305)
            } else if (activity != null) {
                activity.binding.aiToolsTab.performClick()
            }
            Unit
        }
        1 -> {
            // Other states, such as success or loading, are ignored.
            if (value is State.Error) {
                (target as AccountSecurityViewModel).account.let { account ->
                    Logger.d("AccountVerifyViewModel", "verify error account=$account, error=$value")
                }
            }
            Unit
        }
        2 -> {
            FilterItemAction(target as CutoutImageFilterLayout).invoke(value as FilterData)
            Unit
        }
        else -> {
            // Reads the category at the adapter's selected index, and an index outside the list
            // throws. After the cast, target is smart-cast, so the next line needs no cast.
            val categoryId = (target as AIRaldeRaActivity).categoryAdapter.categories[target.categoryAdapter.selectedIndex].categoryId
            target.viewModel.loadTemplates(target.templateType, categoryId)
            Unit
        }
    }
}
