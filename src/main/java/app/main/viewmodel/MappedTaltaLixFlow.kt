/*
 * Wraps a flow of template lists so that each emitted list is regrouped by categoryId before it
 * reaches the downstream collector. Collecting this flow collects the source, and each source
 * emission produces exactly one pair of category summaries and reordered templates. Grouping is
 * done separately for each emission, and nothing is kept between lists.
 */
package app.main.viewmodel

import app.main.export.TaltaLixTemplate
import app.main.export.TemplateCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * AI 换背景分组映射 Flow
 *
 * 将原始 List<TaltaLixTemplate> 按 categoryId 分组，转换为
 * Pair<List<TemplateCategory>, List<TaltaLixTemplate>>
 */
internal class MappedTaltaLixFlow(
    private val source: Flow<List<TaltaLixTemplate>>
) : Flow<Pair<List<TemplateCategory>, List<TaltaLixTemplate>>> {

    /**
     * A new group collector is created for each collect call and forwards only to that call's
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<Pair<List<TemplateCategory>, List<TaltaLixTemplate>>>) {
        val groupCollector = TaltaLixGroupCollector(collector)
        source.collect(groupCollector)
    }

    /**
     * 内部收集器：将 List<TaltaLixTemplate> 按 categoryId 分组转换为
     * Pair<List<TemplateCategory>, List<TaltaLixTemplate>>
     *
     * - 按 categoryId 分组
     * - 每组取第一个 template 的 categoryName 和 templateCode 构建 TemplateCategory
     * - 按分组顺序合并所有组的 templates
     */
    private class TaltaLixGroupCollector(
        private val collector: FlowCollector<Pair<List<TemplateCategory>, List<TaltaLixTemplate>>>
    ) : FlowCollector<List<TaltaLixTemplate>> {

        override suspend fun emit(value: List<TaltaLixTemplate>) {
            val result = groupByCategory(value)
            collector.emit(result)
        }

        private fun groupByCategory(originalList: List<TaltaLixTemplate>): Pair<List<TemplateCategory>, List<TaltaLixTemplate>> {
            val categories = ArrayList<TemplateCategory>()
            val templates = ArrayList<TaltaLixTemplate>()
            // LinkedHashMap keeps categories in the order their first template appears, so ids 3,
            // 1, 3 give groups 3 then 1 and templates ordered 3, 3, 1.
            val tempCategories = LinkedHashMap<Int, ArrayList<TaltaLixTemplate>>()
            for (backgroundInfo in originalList) {
                tempCategories.getOrPut(backgroundInfo.categoryId) { ArrayList() }.add(backgroundInfo)
            }
            for ((categoryId, group) in tempCategories) {
                // Every group holds at least one template, so first() cannot fail, and an empty
                // input emits a pair of empty lists.
                categories.add(TemplateCategory(categoryId, group.first().categoryName, group.first().templateCode))
                templates.addAll(group)
            }
            return Pair(categories, templates)
        }
    }
}
