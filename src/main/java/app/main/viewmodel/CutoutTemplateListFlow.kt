/*
 * Adapts a flow of raw template category data into a flow of pairs: a category list and one
 * flattened template list. Each collect subscribes to the source anew and passes every emitted
 * list through a private mapping collector. That collector forwards one pair per source emission.
 */
package app.main.viewmodel

import app.main.data.CategoryItem
import app.main.export.CutoutTemplateData
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将原始的 Api 列表数据映射到 分类列表 CategoryItem 和 模板列表 CutoutTemplate
 */
class CutoutTemplateListFlow(private val source: Flow<List<CutoutTemplateData>>) :
    Flow<Pair<List<CategoryItem>, List<CutoutTemplate>>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<CategoryItem>, List<CutoutTemplate>>>) {
        source.collect(CutoutTemplateListMapper(collector))
    }

    private class CutoutTemplateListMapper(private val collector: FlowCollector<Pair<List<CategoryItem>, List<CutoutTemplate>>>) :
        FlowCollector<List<CutoutTemplateData>> {

        /**
         * Each source item yields one category even when its templates are null, with the first
         * template's id or null as its third value. Templates are appended in source order, so an
         * empty input emits two empty lists.
         */
        override suspend fun emit(value: List<CutoutTemplateData>) {
            val categories = mutableListOf<CategoryItem>()
            val cutoutTemplates = mutableListOf<CutoutTemplate>()
            value.forEach {
                categories.add(
                    CategoryItem(
                        it.categoryId,
                        it.categoryName.orEmpty(),
                        it.templates?.firstOrNull()?.templateId
                    )
                )
                it.templates?.let { templates -> cutoutTemplates.addAll(templates) }
            }
            collector.emit(categories to cutoutTemplates)
        }
    }
}
