/*
 * Holds the template cache as LiveData, which LoadTemplateListCallback fills with postValue on
 * success.
 */
package com.melvovan.drararix.ui.main.vm

import androidx.lifecycle.MutableLiveData
import com.pelnemex.baselib.base.vm.BaseViewModel
import com.pelnemex.baselib.data.TemplateItem

class MainViewModel : BaseViewModel() {

    /**
     * 模板缓存
     */
    var templateList = MutableLiveData<List<TemplateItem>>()

}
