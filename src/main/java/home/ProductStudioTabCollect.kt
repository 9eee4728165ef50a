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
class ProductStudioTabCollect(private val f: ProductStudioTabFragment) : suspend () -> Unit {
    override suspend fun invoke() {
        f.viewModel.funcMenuFlow.collectLatest {
            if (it !is Result.Success) return@collectLatest
            val list = (it.data as? List<*>).orEmpty()
            f.adapter.items.clear()
            f.adapter.items.addAll(list.filter { e -> f.menuType == 0 || (e as? ProductStudioFunction)?.menuType == f.menuType }.filterNotNull())
            f.adapter.notifyDataSetChanged()
        }
    }
}

/** A saved result can change which templates are new: the list is redrawn. */
class NewTemplateObserver(private val f: ProductStudioTabFragment) : Observer<QuestionnaireResultEvent> {
    override fun onChanged(value: QuestionnaireResultEvent) = f.adapter.notifyDataSetChanged()
}

/** VIP state changes the lock marks on the templates: the list is redrawn. */
class VipStateCallback(private val f: ProductStudioTabFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = f.adapter.notifyDataSetChanged()
}

/** After the login check: opens the cutout screen with the chosen template. */
class AiRetouchAction(private val template: CutoutTemplate, private val f: ProductStudioTabFragment) : () -> Unit {
    override fun invoke() {
        ArouterNavigator.navigate(f, "/cutout/CutoutActivity", bundleOf("key_template_data" to template))
    }
}
