package com.pelnemex.onekeyjni.onekeysdk

/**
 * 该接口用于 业务侧 和 一键登录SDK 的交互
 * onSuccess 表示返回获得的本机号码登录token
 * onFailure 表示返回错误码，自定义错误信息。
 */
interface OneKeyLoginCallback {
    fun onSuccess(token: String)

    /***
     * @param code: 状态码 见下 code 列表
     * @param msg: 状态码 对应的错误信息
     * */
    fun onFailure(code: Int, msg: String)
    /**
     * Values passed as code to onFailure. CODE_CANCEL means the user cancelled, not that a step
     * failed.
     */
    companion object{
        /**初始化错误*/
        const val CODE_INIT_ERROR = 1001
        /**预取号失败*/
        const val CODE_PREPARE_ERROR = 1002
        /**权限不足*/
        const val CODE_PERMISSION_ERROR = 1003
        /**主动取消*/
        const val CODE_CANCEL = 1011
    }
}
