/*
 * A lazily created shared holder that registers a listener with `VipManager` when it is
 * constructed. Each VIP info change is mirrored into `value`: it is set directly on the main
 * thread and posted through `postValue` from any other thread.
 */
package app.vip

import android.os.Looper
import app.holder.ContentHolder
import app.model2.VipInfo

class VipInfoLiveData: ContentHolder<VipInfo>(){

    companion object {
        var instance: VipInfoLiveData? = null

        @JvmName("shared")
        fun getInstance() = instance ?: VipInfoLiveData().also { instance = it }
    }

    var initialized = false

    init {
        val listener = object : VipInfoListener {
            override fun onVipInfoChanged(vipInfo: VipInfo?) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    value = vipInfo
                } else {
                    postValue(vipInfo)
                }
            }
        }
        val vipManager = VipManager.getInstance()
        val listeners = vipManager.listeners
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
}
