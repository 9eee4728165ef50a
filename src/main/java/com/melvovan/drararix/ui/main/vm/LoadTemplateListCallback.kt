/*
 * Receives the template list result. On success it posts the list into MainViewModel.templateList;
 * on failure it tells onError whether the user should be shown the error.
 */
package com.melvovan.drararix.ui.main.vm

import com.pelnemex.baselib.data.TemplateItem
import unnamed.RequestResult

// 获取模板列表加载完成后的回调
class LoadTemplateListCallback(
        // 加载出错回调，参数用于是否需要提示用户
        private val onError: (Boolean) -> Unit,
        // ViewModel层级
        private val model: MainViewModel) : (RequestResult<MutableList<TemplateItem>?>) -> Unit {

    override fun invoke(result: RequestResult<MutableList<TemplateItem>?>) {
        // 请求成功
        if (result.isSuccess) {
            // Success with null data changes nothing and does not call onError.
            result.data?.let {
                model.templateList.postValue(it)
            }
        } else {
            // 请求失败
            val error = result.error
            // Only error codes -2 and -3 pass true; a null error or any other code passes false.
            if (error == null || (error.errorCode != -2 && error.errorCode != -3)) {
                // 其他错误，不需要提示
                onError.invoke(false)
            } else {
                // 需要提示错误信息
                onError.invoke(true)
            }
        }
    }

}
