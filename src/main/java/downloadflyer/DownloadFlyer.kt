/*
 * RxJava pieces for download attribution: a source, a mapper that trims the code, and a consumer
 * that reports the code to AppsflyerLogic.onDownloadAttribution for the holder's owner.
 */
package downloadflyer

import android.content.Context
import com.pelnemex.common.business.flyer.AppsflyerLogic
import com.pelnemex.common.business.flyer.AppsflyerLogicHolder
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class DownloadFlyer {
    companion object {
        /**
         * Null until assigned; the classes below all accept a nullable DownloadFlyer.
         */
        @JvmField var instance: DownloadFlyer? = null
    }
}

// No download channel can be read here, so the source ends with an error.
class DownloadAttributionSource(val context: Context, val callback: AppsflyerLogicHolder<AppsflyerLogic>, val downloadFlyer: DownloadFlyer?) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) = emitter.onError(IllegalStateException("no download attribution"))
}

class DownloadAttributionMapper(val context: Context) : Function<String, String> {
    /**
     * Only surrounding whitespace is removed, so " ab " becomes "ab".
     */
    override fun apply(code: String) = code.trim()
}

class DownloadAttributionConsumer(val context: Context, val callback: AppsflyerLogicHolder<AppsflyerLogic>, val downloadFlyer: DownloadFlyer?) : Consumer<String> {
    /**
     * Only callback.owner is used here; context and downloadFlyer are not read.
     */
    override fun accept(code: String) = AppsflyerLogic.onDownloadAttribution(callback.owner, code)
}
