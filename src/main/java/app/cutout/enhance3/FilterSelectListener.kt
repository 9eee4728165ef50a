package app.cutout.enhance3

import app.cutout4.ImageFilterData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows the filter panel's picture through the selected LUT. The LUT is read from the assets on IO
 * and handed to the GL view in the panel's scope.
 */
class FilterSelectListener(private val panel: EnhanceFilterPanel) : (ImageFilterData) -> Unit {
    override fun invoke(filter: ImageFilterData) {
        flow { ApplyFilterToImageSuspend(filter.filterLutAssetPath, panel, this) }
            .flowOn(Dispatchers.IO)
            .onEach { ApplyFilterResultSuspend(it, panel) }
            .launchIn(panel.scope)
    }
}
