package vk

import io.reactivex.Flowable

object a_2 {
    @JvmField val a: Int = Flowable.bufferSize()
}
