/*
 * A thin wrapper over OneKeyManager's SDK. initSDK runs first and clears any listener. start only
 * registers an OneKeyAuthHandler for the given activity, and stop quits the SDK.
 */
package com.melvovan.logincn.onekey

import android.app.Activity
import android.app.Application
import unnamed.OneKeyManager

class OneKeyUtil {
    fun initSDK(application: Application) {
        OneKeyManager.getSDK().apply {
            init(application, null)
            setListener(null)
        }
    }

    fun start(act: Activity, doSuc: () -> Unit, doFail: () -> Unit) {
        val listener = OneKeyAuthHandler(act, doSuc, doFail)
        OneKeyManager.getSDK().setListener(listener)
    }

    fun stop() {
        OneKeyManager.getSDK().quit()
    }
}
