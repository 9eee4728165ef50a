package dl

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Observer
import io.reactivex.Scheduler
import io.reactivex.functions.Function

open class Obs<T>(val o: Observable<T>) {
    fun a(observer: Observer<in T>) = o.subscribe(observer)
}

class b_2<T>(source: ObservableOnSubscribe<T>) : Obs<T>(Observable.create(source))

class c_2<T, R>(up: Obs<T>, mapper: Function<in T, out R>) : Obs<R>(up.o.map(mapper))

class e_2<T>(up: Obs<T>, scheduler: Scheduler) : Obs<T>(up.o.subscribeOn(scheduler))

class d_2<T>(up: Obs<T>, scheduler: Scheduler, bufferSize: Int) : Obs<T>(up.o.observeOn(scheduler, false, bufferSize))
