package viewmodel

import androidx.lifecycle.viewModelScope
import app.cutout3.CutoutHelper
import app.cutout3.deleteWatermark
import app.cutout4.WatermarkMaterialData
import app.result2.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The watermark materials kept in the app's database, for the screen that deletes them: the list
 * (newest first) and the id of each deleted one.
 */
class ClearMaterialViewModel : BaseViewModel() {

    private val listState = MutableStateFlow<Result<List<WatermarkMaterialData>>>(Result.Idle())
    val loadListFlow = listState.asStateFlow()

    private val deleteState = MutableStateFlow<Result<Int>>(Result.Idle())
    val deleteItemFlow = deleteState.asStateFlow()

    fun loadList() {
        CutoutHelper.instance.loadWatermarkMaterials()
            .flowOn(Dispatchers.IO)
            .catch { listState.value = Result.Error(it) }
            .onEach { listState.value = Result.Success(it) }
            .launchIn(viewModelScope)
    }

    /** Deletes the material's row; its id is published once the row is gone. */
    fun deleteItem(material: WatermarkMaterialData) {
        flow { deleteWatermark(material.id, this) }
            .flowOn(Dispatchers.IO)
            .catch { deleteState.value = Result.Error(it) }
            .onEach { deleteState.value = Result.Success(material.id) }
            .launchIn(viewModelScope)
    }
}
