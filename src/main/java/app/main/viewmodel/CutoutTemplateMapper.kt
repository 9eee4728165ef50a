package app.main.viewmodel

import app.main.export.CutoutTemplateData
import app.main.export.TemplateCategory
import com.melvovan.drararix.module.main.export.data.CutoutTemplate
import kotlinx.coroutines.flow.FlowCollector

/**
 * 抠图模板映射收集器
 *
 * 将 List<CutoutTemplateData> 转换为
 * Pair<List<TemplateCategory>, List<CutoutTemplate>>：
 * - categoryId → categoryId
 * - categoryName → categoryName
 * - templates 中第一个 template 的 templateId → templateId
 * 同时提取所有 CutoutTemplate
 */
internal class CutoutTemplateMapper(
    private val downstream: FlowCollector<Pair<List<TemplateCategory>, List<CutoutTemplate>>>
) : FlowCollector<List<CutoutTemplateData>> {

    override suspend fun emit(value: List<CutoutTemplateData>) {
        // 将每个 CutoutTemplateData 映射为 TemplateCategory
        val categories = value.map { data ->
            TemplateCategory(
                categoryId = data.categoryId,
                categoryName = data.categoryName,
                firstChildId = data.templates?.firstOrNull()?.templateId
            )
        }

        // 合并所有模板
        val templates = value.flatMap { it.templates ?: emptyList() }

        downstream.emit(categories to templates)
    }
}
