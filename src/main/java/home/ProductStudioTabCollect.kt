package home

import androidx.lifecycle.Observer
import app.main.export.ProductStudioFunction
import app.result.Result
import app.util.ArouterNavigator
import androidx.core.os.bundleOf
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import kotlinx.coroutines.flow.collectLatest
import login.QuestionnaireResultEvent

/** Fills the tab from the menu flow: tab 0 takes every entry, the others only their own menuType. */
class ProductStudioTabCollect(private val fragment: ProductStudioTabFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        fragment.viewModel.funcMenuFlow.collectLatest {
            if (it !is Result.Success) return@collectLatest
            val list = (it.data as? List<*>).orEmpty()
            fragment.adapter.items.clear()
            fragment.adapter.items.addAll(list.filter { e -> fragment.menuType == 0 || (e as? ProductStudioFunction)?.menuType == fragment.menuType }.filterNotNull())
            fragment.adapter.notifyDataSetChanged()
        }
    }
}

/** A saved result can change which templates are new: the list is redrawn. */
class NewTemplateObserver(private val fragment: ProductStudioTabFragment) : Observer<QuestionnaireResultEvent> {
    override fun onChanged(value: QuestionnaireResultEvent) = fragment.adapter.notifyDataSetChanged()
}

/** VIP state changes the lock marks on the templates: the list is redrawn. */
class VipStateCallback(private val fragment: ProductStudioTabFragment) : (Any?) -> Unit {
    override fun invoke(vipInfo: Any?) = fragment.adapter.notifyDataSetChanged()
}

/** After the login check: opens the cutout screen with the chosen template. */
class AiRetouchAction(private val template: CutoutTemplate, private val fragment: ProductStudioTabFragment) : () -> Unit {
    override fun invoke() {
        ArouterNavigator.navigate(fragment, "/cutout/CutoutActivity", bundleOf("key_template_data" to template))
    }
}
