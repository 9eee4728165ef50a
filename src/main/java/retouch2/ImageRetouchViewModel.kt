package retouch2

import viewmodel.BaseViewModel

class ImageRetouchViewModel : BaseViewModel() {

    @JvmField
    var loading=false
}
