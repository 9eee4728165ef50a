/*
 * Adapts a flow of background info lists into pairs of a category list and an info list. Each
 * emitted list is grouped by typeId, and one pair is forwarded per source emission.
 */
package app.main.viewmodel

import app.main.data.TaltaLixInfo
import app.main.data.CategoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将原始的 Api 列表数据映射到 分类列表 CategoryItem 和 模板列表 TaltaLixInfo
 */
class TaltaLixListFlow(private val source: Flow<List<TaltaLixInfo>>) :
    Flow<Pair<List<CategoryItem>, List<TaltaLixInfo>>> {

    override suspend fun collect(collector: FlowCollector<Pair<List<CategoryItem>, List<TaltaLixInfo>>>) {
        source.collect(TaltaLixListMapper(collector))
    }

    private class TaltaLixListMapper(private val collector: FlowCollector<Pair<List<CategoryItem>, List<TaltaLixInfo>>>) :
        FlowCollector<List<TaltaLixInfo>> {

        override suspend fun emit(value: List<TaltaLixInfo>) {
            val categories = mutableListOf<CategoryItem>()
            val aiBackgrounds = mutableListOf<TaltaLixInfo>()
            // groupBy keeps keys in first-seen order and gathers every item of a key together, so
            // typeIds [2, 1, 2] give categories [2, 1] and infos reordered as 2, 2, 1. Groups are
            // never empty, so the casts below always find a first item, which supplies the
            // category name and cover.
            val group = value.groupBy { it.typeId }
            group.forEach { (typeId, infos) ->
                categories.add(
                    CategoryItem(
                        typeId,
                        (infos.firstOrNull() as TaltaLixInfo).categoryName,
                        (infos.firstOrNull() as TaltaLixInfo).cover
                    )
                )
                aiBackgrounds.addAll(infos)
            }
            collector.emit(categories to aiBackgrounds)
        }
    }
}
