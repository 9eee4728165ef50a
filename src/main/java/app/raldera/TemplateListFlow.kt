/*
 * Adapts a flow of template lists into a flow of FaceItem groups. For each upstream list it stores
 * the full list on the view model, keeps every template or only those whose type equals funcType,
 * then groups them and emits the groups. Nothing runs until collection, and each collection
 * collects upstream again.
 */
package app.raldera

import app.batch.AiStyleData
import app.batch.FaceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TemplateListFlow(
    private val upstream: Flow<List<AiStyleData>>,
    private val viewModel: AiRaldeRaViewModel,
    private val targetType: Int, //目标模块
    private val funcType: Int   //功能模块
) : Flow<List<FaceItem>> {
    override suspend fun collect(collector: FlowCollector<List<FaceItem>>) {
        upstream.collect(object : FlowCollector<List<AiStyleData>> {
            override suspend fun emit(value: List<AiStyleData>) {
                // Stored before filtering so the cache keeps every template, which fetchTemplates
                // then reuses without a request.
                viewModel.portraitTemplates = value

                //targetType 为 14 或 funcType 为 2 时不过滤，其他按 funcType 过滤模板
                val templates1 = if (targetType == 14 || funcType == 2) {
                    value
                } else {
                    // For example funcType 3 with targetType 10 keeps only templates of type 3.
                    value.filter { it.type == funcType }
                }
                //targetType 为 15 时按名称分组，其他按 styleId 分组
                val templates2 = if (targetType == 15) {
                    // Names are trimmed, so "Calm" and " Calm " share one item. The first
                    // template's styleId identifies the group, and templates with no name share
                    // one group with an empty name.
                    templates1.groupBy { it.name?.trim() }.map {
                        FaceItem(
                            styleId = it.value.firstOrNull()?.styleId ?: 0,
                            name = it.key ?: "",
                            pics = it.value,
                            0,
                            0
                        )
                    }
                } else {
                    // Each group takes its name from its first template.
                    templates1.groupBy { it.styleId }.map {
                        FaceItem(
                            styleId = it.key,
                            name = it.value.firstOrNull()?.name ?: "",
                            pics = it.value,
                            0,
                            0
                        )
                    }
                }
                collector.emit(templates2)
            }
        })
    }
}
