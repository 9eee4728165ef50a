/*
 * An RxJava error handler for download attribution: whatever the throwable, it reports a null code
 * to AppsflyerLogic.onDownloadAttribution for the holder's owner.
 */
package errorhandler

import com.pelnemex.common.business.flyer.AppsflyerLogic
import com.pelnemex.common.business.flyer.AppsflyerLogicHolder
import downloadflyer.DownloadFlyer
import io.reactivex.functions.Consumer

class DownloadErrorConsumer(val downloadFlyer: DownloadFlyer?, val callback: AppsflyerLogicHolder<AppsflyerLogic>) : Consumer<Throwable> {
    override fun accept(e: Throwable) = AppsflyerLogic.onDownloadAttribution(callback.owner, null)
}
