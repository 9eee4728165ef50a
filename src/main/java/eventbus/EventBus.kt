/*
 * Gets LiveEventBus channels by key: subscribe types them as Any, and getChannel as the reified
 * type T.
 */
package eventbus

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

object EventBus {
    fun subscribe(key: String): Observable<Any> = LiveEventBus.get(key, Any::class.java)

    inline fun <reified T> getChannel(key: String): Observable<T> = LiveEventBus.get(key, T::class.java)
}
