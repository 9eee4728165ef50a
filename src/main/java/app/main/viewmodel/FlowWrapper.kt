/*
 * Adapts an untyped flow by type code. Code 0 is collected as lists of template data through
 * CutoutTemplateMapper, and any other code as strings through RetouchModelFlowMapper.
 */
package app.main.viewmodel

import app.cutout.enhance4.RetouchModelFlowMapper
import app.main.export.CutoutTemplateData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowWrapper(
    val flow: Flow<*>,
    val type: Int
) : Flow<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (type == 0) {
            (flow as Flow<List<CutoutTemplateData>>).collect(CutoutTemplateMapper(collector))
        } else {
            (flow as Flow<String>).collect(RetouchModelFlowMapper(collector))
        }
    }
}
