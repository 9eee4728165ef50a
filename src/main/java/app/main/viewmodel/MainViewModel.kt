package app.main.viewmodel

import androidx.lifecycle.viewModelScope
import app.cutout.api.CommonApi
import viewmodel.BaseViewModel

class MainViewModel : BaseViewModel() {

    val repository = CommonApi()
    val eventFlow = rm.e1_2.b(6)

    val templateListState = e7.v2_2.p(eventFlow, viewModelScope, rm.k1_2(), 1)
}
