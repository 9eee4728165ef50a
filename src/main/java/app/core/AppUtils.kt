package app.core

import android.os.Looper

open class AppUtils {
    companion object { fun <T> createArrayIterator(array: Array<T>): kotlin.jvm.internal.a_2<T> = kotlin.jvm.internal.a_2(array)
        /**
         * A thread with no Looper gets null here, so only the main thread yields true.
         */
        fun isMainThread(): Boolean { return Looper.myLooper() == Looper.getMainLooper() } }
}
