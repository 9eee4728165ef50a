package com.melvovan.drararix.module.login.export.provider

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * ARouter provider. The String-returning calls hand back the parsed server response re-serialised
 * as Gson JSON, so callers must parse it again.
 */
interface LoginService: IProvider {
    fun initLogin()

    fun openLogin(loginActivity: FragmentActivity)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    fun launchAccountLogin(activity: FragmentActivity)

    fun getUserInfo(userId:String?):String

    fun logout()

    fun openAccountCenter(accountInfoActivity: AppCompatActivity)

    fun refreshAccountSession()

    fun observeAccountUnbind(settingActivity: AppCompatActivity)

    fun onAppForeground(mainActivity: Activity)

    fun getVipProducts():String

    fun createAnonymousUser():String
}
