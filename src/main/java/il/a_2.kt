package il

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a_2 {
    @JvmField val a: Scheduler = Schedulers.io()
}
