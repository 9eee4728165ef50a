/*
 * Static log helpers that pass straight to android.util.Log at debug, info or error level. Several
 * names share one level, and the one-argument forms log under the tag AppLog.
 */
package unnamed

import android.util.Log

/** Log lines through android.util.Log. */
object AppLog {
    /**
     * A null msg is logged as the text null, because toString on a nullable value gives that.
     */
    @JvmStatic fun d(tag: String?, msg: String?) { Log.d(tag, msg.toString()) }
    @JvmStatic fun log(tag: String?, msg: String?) { Log.d(tag, msg.toString()) }
    @JvmStatic fun print(tag: String?, msg: String?) { Log.d(tag, msg.toString()) }
    @JvmStatic fun info(msg: String?) { Log.i("AppLog", msg.toString()) }
    @JvmStatic fun info(tag: String?, msg: String?) { Log.i(tag, msg.toString()) }
    @JvmStatic fun e(tag: String?, msg: String?) { Log.e(tag, msg.toString()) }
    @JvmStatic fun error(msg: String?) { Log.e("AppLog", msg.toString()) }
    @JvmStatic fun error(tag: String?, msg: String?) { Log.e(tag, msg.toString()) }
}
