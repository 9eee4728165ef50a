/*
 * Keeps mutable result states for cutout and watermark work, each exposed as a StateFlow built by
 * FlowUtils.stateIn in viewModelScope; sources start at Empty, while Idle is passed as the exposed
 * flow's initial value.
 */
package app.cutout.coroutine

import androidx.lifecycle.viewModelScope
import app.core.FlowUtils
import app.result2.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import viewmodel.BaseViewModel

class CutoutViewModel2 : BaseViewModel() {
    val cutoutState = MutableStateFlow<Result<Int>>(Result.Empty())
    val cutoutStateFlow = FlowUtils.stateIn(cutoutState, viewModelScope, rm.k1_2(), Result.Idle())

    val _watermarkState = MutableStateFlow<Result<Any>>(Result.Empty())
    val watermarkStateFlow: StateFlow<Result<Any>> = FlowUtils.stateIn(_watermarkState, viewModelScope, rm.k1_2(), Result.Idle())
}
