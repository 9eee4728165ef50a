/*
 * Wraps the face-template flow. For each emitted list, it rebuilds every category with its
 * templates narrowed to the requested gender type and its name replaced by a localized string
 * chosen by functionId. Category id, sort and functionId carry over unchanged, so the list keeps
 * its order and size.
 */
package raldera

import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.ai.model.TaltaLixScenesCategory

class TemplateFilterFlow(
    val upstream: Flow<List<TaltaLixScenesCategory>>,
    private val viewModel: AiRaldeRaViewModel,
    val type: Int,
) : Flow<List<TaltaLixScenesCategory>> {

    override suspend fun collect(
        collector: FlowCollector<List<TaltaLixScenesCategory>>,
    ) {
        // A category whose templates are null keeps null rather than getting an empty list,
        // because the filter is only applied through a safe call.
        upstream.collect { list ->
            collector.emit(
                list.map { category ->
                     
val filteredTemplates = category.templates?.filter {
    // Type 2 keeps the templates of every gender.
    type == 2 || it.gender == type
}
val context = AppContextHolder.instance.getContext()

TaltaLixScenesCategory(
    category.categoryId,
            when (category.functionId) {
            // Ids 205–208 each map to one string resource, and any other id gives an empty name.
            // For example, a category with functionId 207 is renamed to the key_bangs text.
            205 ->
                context.getString(R.string.key_hair_style)

            206 ->
                context.getString(R.string.key_hair_extension)

            207 ->
                context.getString(R.string.key_bangs)

            208 ->
                context.getString(R.string.key_hair_volume)

            else -> ""
        },
    filteredTemplates,
    category.sort,
    category.functionId
)
                },
            )
        }
    }
}
