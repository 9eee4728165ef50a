/*
 * Fetches the template lists with one synchronous GET on the calling thread, then turns them into
 * pages of (category rows, templates). TemplateLoader keeps one category's templates in a single
 * page with no category rows. ComposeTemplateLoader hands every list to CutoutTemplateListFlow.
 * Both are suspend functions that take a FlowCollector, so they can serve as flow builders, and
 * each invocation fetches the lists again.
 */
package viewmodel

import app.main.data.CategoryItem
import app.main.export.CutoutTemplateData
import app.main.viewmodel.CutoutTemplateListFlow
import app.main.viewmodel.TemplateListViewModel
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import com.pelnemex.common.DeviceUtil
import com.pelnemex.common.LocalEnvUtil
import appcontext.AppContextHolder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf

/**
 * First the category rows, then the templates in order.
 */
typealias TemplatePage = Pair<List<CategoryItem>, List<CutoutTemplate>>

/** The template lists (segmentation/template-lists, as CutoutTemplateFlow2 asks them). */
fun loadTemplateLists(viewModel: TemplateListViewModel): List<CutoutTemplateData> =
    viewModel.uiEvents.httpGetListData("/app/drararix/segmentation/template-lists", hashMapOf(
        "language" to LocalEnvUtil.getLanguage().orEmpty(), "product_id" to "479", "is_home" to "0",
        "app_version" to DeviceUtil.getVersionName(AppContextHolder.get().context).toString()))

/** One category's templates, no category row. */
class TemplateLoader(private val viewModel: TemplateListViewModel, private val categoryId: String) :
    suspend (FlowCollector<TemplatePage>) -> Unit {
    // Ids are compared as text, e.g. 12 matches "12" but not "012". No match still emits one page
    // with no templates, and a list with null templates adds nothing.
    override suspend fun invoke(collector: FlowCollector<TemplatePage>) = collector.emit(emptyList<CategoryItem>() to
        loadTemplateLists(viewModel).filter { it.categoryId.toString() == categoryId }.flatMap { it.templates.orEmpty() })
}

/** All categories with their templates. */
class ComposeTemplateLoader(private val viewModel: TemplateListViewModel, private val categoryId: String) :
    suspend (FlowCollector<TemplatePage>) -> Unit {
    /**
     * Wraps all the lists in a one-value flow and forwards every page that CutoutTemplateListFlow
     * makes from it to the collector.
     */
    override suspend fun invoke(collector: FlowCollector<TemplatePage>) =
        CutoutTemplateListFlow(flowOf(loadTemplateLists(viewModel))).collect(collector)
}
