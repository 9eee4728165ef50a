/*
 * Runs a one-key phone login flow on top of AuthSdkManager and WXOneKeyLoginManager. initSDK
 * initializes the manager and starts a number pre-fetch whose outcome is stored in
 * WXOneKeyLoginManager.oneKeyPrepare. It also registers a lifecycle listener, once per process.
 * That listener keeps the most recently created authorization page of the three supported kinds in
 * a shared companion field, and clears it and hides the loading indicator when that same page is
 * destroyed. startLogin and startBind open a page only when the pre-fetch has succeeded, while
 * agreeAndLogin sets the checkbox value and then clicks through the tracked page.
 */
package com.pelnemex.onekeyjni.onekeysdk

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import loginsdk.AuthSdkManager

import com.pelnemex.common.logger.Logger
import com.chuanglan.shanyan_sdk.view.CmccLoginActivity
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.cmic.gen.sdk.view.GenLoginAuthActivity

import loginwatcher.ActivityWatcher

/**
 * 一键登录工具类
 *
 */
class OneKeyUtil {
    companion object {
        /**
         * 是否初始化完毕
         */
        private var initialized: Boolean=false

        /**
         * A static Activity reference; it is cleared in onActivityDestroyed when the tracked page
         * goes away, so it lives only as long as that page.
         */
        @SuppressLint("StaticFieldLeak")
        private var loginAuthActivity: Activity? = null
        private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
            // Each matching branch overwrites the field, so when several authorization pages are
            // created the last one is the one tracked.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                //记录授权登录页面
                if (activity is GenLoginAuthActivity) {
                    loginAuthActivity = activity
                }
                if (activity is CmccLoginActivity) {
                    loginAuthActivity = activity
                }
                if (activity is ShanYanOneKeyActivity) {
                    loginAuthActivity = activity
                }
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                // Identity check: destroying a page other than the tracked one, such as an older
                // page already replaced by a newer one, must neither clear the reference nor hide
                // the loading.
                if (activity !== loginAuthActivity) return
                if (activity is GenLoginAuthActivity) {
                    AuthSdkManager.instance().dismissLoading()
                    loginAuthActivity = null
                }
                if (activity is CmccLoginActivity) {
                    AuthSdkManager.instance().dismissLoading()
                    loginAuthActivity = null
                }
                if (activity is ShanYanOneKeyActivity) {
                    AuthSdkManager.instance().dismissLoading()
                    loginAuthActivity = null
                }
            }
        }

        /**
         * 初始化其它配置
         */
        @Synchronized
        private fun initOther(application: Application) {
            // Later calls, for example from a repeated initSDK, do nothing, so the same callbacks
            // object is not registered twice and events are not delivered twice.
            if (!initialized) {
                //注册Activity生命周期监听
                application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
                initialized = true
            }
        }

        /**
         * 触发登录
         */
        @SuppressLint("ResourceType")
        private fun triggerLogin() {
            try {
                // With no tracked page nothing happens, and the loading indicator is not touched.
                loginAuthActivity?.let {
                    // Loading is shown before the click. It is hidden again here only in the catch
                    // path; otherwise it is left to the login flow or to onActivityDestroyed.
                    AuthSdkManager.instance().setLoadingVisibility(true)
                    //尝试触发登录点击
                    if (it is CmccLoginActivity) {
                        // Reads a private declared field by reflection and clicks it as a Button;
                        // a missing field, a null value or a failed cast throws and lands in the
                        // catch.
                        val loginBtnField = CmccLoginActivity::class.java.getDeclaredField("X")
                        loginBtnField.isAccessible = true
                        (loginBtnField[it] as Button).performClick()
                    } else if (it is GenLoginAuthActivity) {
                        // Passes a newly built View carrying a fixed id to the page's own onClick
                        // handler, so that handler runs as if a view with that id was tapped.
                        it.onClick(View(it).apply {
                            id = 0x4444
                        })
                    } else if (it is ShanYanOneKeyActivity) {
                        val loginBtnField =
                            ShanYanOneKeyActivity::class.java.getDeclaredField("d")
                        loginBtnField.isAccessible = true
                        (loginBtnField[it] as Button).performClick()
                    }
                }
            } catch (e: Exception) {
                // Any exception from reflection or the click is logged and the loading indicator
                // hidden, so the page is not left showing loading.
                Logger.e(e,"OneKeyUtil triggerLogin exception")
                AuthSdkManager.instance().setLoadingVisibility(false)
            }
        }
    }

    fun setCheckBoxValue(isChecked: Boolean) {
        AuthSdkManager.instance().setCheckBoxValue(isChecked)
    }

    fun agreeAndLogin() {
        // The checkbox value is set before triggerLogin, so the click that follows sees it as
        // checked.
        AuthSdkManager.instance().setCheckBoxValue(true)
        triggerLogin()
    }

    /**
     * 设置登录成功时是否关闭页面
     */
    fun setFinishActivityWhenLoginSuccess(finish: Boolean) {
        WXOneKeyLoginManager.finishActivityWhenLoginSuccess = finish
    }

    /**
     * 显示或隐藏 loading
     */
    fun setLoadingVisibility(show: Boolean) {
        AuthSdkManager.instance().setLoadingVisibility(show)
    }

    fun finishActivity() {
        WXOneKeyLoginManager.finishActivity()
    }

    /**
     * 初始化SDK并预取号
     */
    fun initSDK(application: Application) {
        //初始化
        WXOneKeyLoginManager.init(application, null)
        //预取号
        preparePhoneNumber()
        // Because initOther is guarded, repeated initSDK calls repeat only the init and the
        // pre-fetch, not the lifecycle registration.
        initOther(application)
    }

    /***
     * 是否预取号成功
     */
    fun isPrepared(): Boolean {
        // Reflects the outcome last written by preparePhoneNumber's callback.
        return WXOneKeyLoginManager.oneKeyPrepare
    }

    /**
     * 预取号
     */
    fun preparePhoneNumber() {
        // Each call overwrites oneKeyPrepare with its own result, so a failed retry turns an
        // earlier success back to false.
        WXOneKeyLoginManager.loginPrepare(object : OneKeyLoginCallback {
            override fun onSuccess(result: String) {
                WXOneKeyLoginManager.oneKeyPrepare = true
            }

            override fun onFailure(code: Int, msg: String?) {
                WXOneKeyLoginManager.oneKeyPrepare = false
            }
        })
    }


    fun getOperatorType(context: Context) : String{
        val operatorType = AuthSdkManager.instance().getOperatorType(context)
        return operatorType
    }
    /**
     * Opens the bind page only if the pre-fetch succeeded, passing portrait and landscape configs
     * built from the ids and token; doSuc and doFail report only whether the page was requested,
     * and the bind result goes to resultCallback.
     */
    fun startBind(act:Activity,oauthId:String,userId:String,token:String,isTransitionAnim:Boolean, isHiddenCheckBox:Boolean, doSuc:()->Unit,doFail:()->Unit,actionListener:(action:Int,result:Int)->Unit,resultCallback: ((result:String,resultJson:Map<String,String>)->Unit)?=null){
        if(WXOneKeyLoginManager.oneKeyPrepare==true){
            WXOneKeyLoginManager.startBind(act,getBindingDefaultUIConfig(oauthId,userId,token,isTransitionAnim,isHiddenCheckBox),  getBindingLandscapeDefaultUIConfig(oauthId,userId,token,isTransitionAnim,isHiddenCheckBox),resultCallback)
            doSuc.invoke()
        }else{
            doFail.invoke()
        }

        // The callback and watcher are installed in both branches, even when no page was opened,
        // on the shared AuthSdkManager.instance() that startLogin also uses.
        AuthSdkManager.instance().setCallback { action, result, _ -> actionListener.invoke(action, result) }
        AuthSdkManager.instance().setActivityWatcher(object :ActivityWatcher{
            override fun onActivityCreated(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Each destroyed activity that the watcher reports is forwarded to actionListener
                // as action 10 with result 0.
                actionListener.invoke(10,0)
            }
        })

    }

    fun startLogin(act:Activity,isCheckboxChecked:Boolean, isShowOnlyPhoneLogin:Boolean, doSuc:()->Unit, doFail:()->Unit, actionListener:(action:Int,result:Int)->Unit ){
        // These flags are stored before the pre-fetch check, so they are set even when doFail
        // runs.
        WXOneKeyLoginManager.isCheckboxChecked= isCheckboxChecked
        WXOneKeyLoginManager.onlyPhoneLogin=isShowOnlyPhoneLogin
        if(WXOneKeyLoginManager.oneKeyPrepare==true){
            WXOneKeyLoginManager.startLogin(act)
            doSuc.invoke()
        }else{
            doFail.invoke()
        }
        AuthSdkManager.instance().setCallback { action, result, _ -> actionListener.invoke(action, result) }
        AuthSdkManager.instance().setActivityWatcher(object :ActivityWatcher{
            override fun onActivityCreated(activity: Activity) {
            }

            override fun onActivityDestroyed(activity: Activity) {
                actionListener.invoke(10,0)
            }
        })
    }
}
