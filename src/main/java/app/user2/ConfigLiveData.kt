package app.user2

import app.holder.ContentHolder

// Shared holder of the app's remote configuration; pages observe it to redraw when it changes.
class ConfigLiveData : ContentHolder<Any?>() {
    companion object {
        var instance: ConfigLiveData? = null

        @JvmName("shared")
        fun getInstance() = instance ?: ConfigLiveData().also { instance = it }
    }
}
