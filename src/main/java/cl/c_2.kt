package cl

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class c_2<T : Any>(val onSuccess: Consumer<in T>, val onError: Consumer<in Throwable>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(t: T) = onSuccess.accept(t)
    override fun onError(e: Throwable) = onError.accept(e)
    override fun onComplete() {}
}
