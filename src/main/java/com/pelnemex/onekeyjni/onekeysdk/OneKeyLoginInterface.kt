package com.pelnemex.onekeyjni.onekeysdk

import android.app.Activity
import android.app.Application
import h4.LandscapeUIConfig

/**
 * 该interface用于与各个厂商sdk的交互
 *
 * 方法为SDK初始化、预取号、启动一键登录、关闭授权页
 * */
interface OneKeyLoginInterface {

    /**
     * SDK初始化，外部使用application传入
     *
     * @param application to init
     * @param callback of the result
     * */
    fun initSDK(application: Application, callback: OneKeyLoginCallback)

    /**
     * 预取号
     *
     * @param callback: 自定义的监听类
     */
    fun loginPrepare(callback: OneKeyLoginCallback)

    /**
     * 启动一键登录
     * */
    fun startLogin(activity: Activity, isCheckboxSelected: Boolean, uiConfig: LandscapeUIConfig, uiConfigLand: LandscapeUIConfig, callback: OneKeyLoginCallback)

    /**
     * 需要关闭授权页时调用
     * */
    fun finishActivity()
}
