/*
 * Turns each template list from a source flow into a list of categories. For every emitted list,
 * the collector caches the full unfiltered list on the view model, filters it by gender, groups
 * it, and forwards one category list downstream.
 */
package raldera

import app.ai.model.TaltaLixScenesCategory
import app.ai.model.TaltaLixScenesItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplateFlow(
    private val source: Flow<List<TaltaLixScenesItem>>,
    private val state: AiRaldeRaViewModel,
    private val type: Int,
    private val filter: Int
) : Flow<List<TaltaLixScenesCategory>> {

    override suspend fun collect(collector: FlowCollector<List<TaltaLixScenesCategory>>) {
        source.collect(
            TemplateGroupCollector(
                collector = collector,
                state = state,
                type = type,
                filter = filter
            )
        )
    }

    private class TemplateGroupCollector(
        private val collector: FlowCollector<List<TaltaLixScenesCategory>>,
        private val state: AiRaldeRaViewModel,
        private val type: Int,
        private val filter: Int
    ) : FlowCollector<List<TaltaLixScenesItem>> {

        override suspend fun emit(value: List<TaltaLixScenesItem>) {
            // The unfiltered list is cached, so FetchTemplatesCoroutine can later reuse it for any
            // filter value.
            state.hairTemplates = value

            // Type 14 or filter 2 keeps all items; otherwise only items whose gender equals filter
            // stay, so filter 1 keeps the gender 1 items.
            val filteredTemplates = value.let { list ->
                if (type == 14 || filter == 2) {
                    list
                } else {
                    list.filter { it.gender == filter }
                }
            }

            // groupBy keeps first-appearance order, so categories follow the source's item order.
            // Type 15 groups by trimmed name, so " Hair" and "Hair" merge, and a null name becomes
            // an empty name with the first item's id.
            val result = if (type == 15) {
                filteredTemplates.groupBy { item ->
                    item.categoryName?.trim()
                }.map { (name, items) ->
                    val id = items.firstOrNull()?.categoryId ?: 0
                    TaltaLixScenesCategory(
                        id,
                        name ?: "",
                        items,
                        0,
                        0
                    )
                }
            } else {
                // Other types group by categoryId and take the name from the first item in each
                // group, or an empty name when it is null.
                filteredTemplates.groupBy { item ->
                    item.categoryId
                }.map { (key, items) ->
                    val name = items.firstOrNull()?.categoryName ?: ""
                    TaltaLixScenesCategory(
                        key,
                        name,
                        items,
                        0,
                        0
                    )
                }
            }

            collector.emit(result)
        }
    }
}
