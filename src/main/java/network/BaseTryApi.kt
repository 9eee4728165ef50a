/*
 * Wraps each request helper inherited from ResponseParser in a retry loop that makes up to
 * maxTryTime + 1 attempts, pauses retryWaitingTime milliseconds after every failed one, and
 * rethrows the last caught exception once the attempts run out. Every loop keeps the same two
 * locals: a counter of failed attempts and the most recent exception. Defaults for both limits
 * come from the two open getters, so a subclass that overrides them changes every call that relies
 * on default arguments. The tryAgain family runs the same loop around an arbitrary block instead
 * of a fixed request helper.
 */
package network

import android.util.Log
import androidx.annotation.WorkerThread
import com.zhy.http.okhttp.model.CommonPage

/**
 *  基础的重试方法
 */

abstract class BaseTryApi : ResponseParser() {

    /**
     * Counts retries, not attempts. The loops run while the counter is <= this value, so the
     * default 3 gives four calls in total, and 0 gives a single call with no retry.
     */
    open fun getDefaultMaxTryTime(): Int = 3 // 最大重试次数

    /**
     * Milliseconds passed to Thread.sleep after each failed attempt, including the last one. With
     * the defaults, a request that always fails spends about 4 × 300 = 1200 ms sleeping before the
     * exception is thrown.
     */
    open fun getDefaultRetryWaitingTime(): Long = 300L //重试等待时长 300ms

    /**
     * Runs httpPostData and returns its first successful result. Thread.sleep blocks the calling
     * thread, hence the worker-thread annotation. Because the function is inline with reified T,
     * the loop is copied into each call site and T stays a concrete type there.
     */
    @WorkerThread
    inline fun <reified T> httpPostDataTry(apiPath: String, paramMap: MutableMap<String, String>? = null, filedKey: String? = null, paths: MutableList<String>? = null, maxTryTime: Int = getDefaultMaxTryTime(), retryWaitingTime: Long = getDefaultRetryWaitingTime()): T {
        // Number of failed attempts so far; it starts at 0 and is raised only in the catch block.
        var currentTime = 0
        var lastException: Exception? = null
        // Example with maxTryTime 3: attempts run at counter values 0, 1, 2 and 3. If the third
        // attempt (counter 2) succeeds, two 300 ms sleeps have already happened.
        while (currentTime <= maxTryTime){
            try {
                // A successful call leaves the whole method here, so lastException only matters
                // when every attempt failed.
                return httpPostData<T>(apiPath,paramMap,filedKey,paths)
            }catch (e:Exception){
                // Only Exception subclasses are caught; an Error thrown by the request propagates
                // at once, without a retry.
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                // The sleep sits inside the catch block, so an InterruptedException raised while
                // waiting escapes the method in place of the recorded request failure.
                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }

        // lastException is null only when maxTryTime is negative, because then the loop body never
        // runs and no request is made. In that case a newly built WXNetworkException is thrown
        // instead.
        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }

    /**
     * Same retry loop around httpPostListData, returning the list from the first attempt that does
     * not throw.
     */
    inline fun <reified T> httpPostListDataTry(apiPath: String, paramMap: MutableMap<String, String>? = null, filedKey: String? = null, paths: MutableList<String>? = null, maxTryTime: Int = getDefaultMaxTryTime(), retryWaitingTime: Long = getDefaultRetryWaitingTime()): List<T> {
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime<= maxTryTime) {
            try {
                return httpPostListData<T>(apiPath,paramMap,filedKey,paths)
            } catch (e: Exception) {
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }

        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }

    /**
     * Retries httpPostPage with the given page and size (defaults 1 and 10). Every attempt
     * requests the same page, so a retry never moves on to another page.
     */
    @WorkerThread
    inline fun <reified T> httpPostPageTry(apiPath: String, page: Int = 1, size: Int = 10, paramMap: MutableMap<String, String>? = null, maxTryTime: Int = getDefaultMaxTryTime(), retryWaitingTime: Long = getDefaultRetryWaitingTime()): CommonPage<T> {
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime<=maxTryTime) {
            try {
                return httpPostPage<T>(apiPath,page,size,paramMap)
            }catch (e:Exception){
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }

        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }

    /**
     * Retries httpPostFrom, passing the same ordered list of key/value pairs, possibly null,
     * unchanged on every attempt.
     */
    @WorkerThread
    inline fun <reified T> httpPostFromTry(apiPath: String, paramList: List<Pair<String, String>>?, maxTryTime: Int = getDefaultMaxTryTime(), retryWaitingTime: Long = getDefaultRetryWaitingTime()): T{
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime<=maxTryTime){
            try {
                return httpPostFrom<T>(apiPath,paramList)
            }catch (e:Exception){
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }

    /**
     * Retries httpPostBody, resending the same body string on each attempt.
     */
    @WorkerThread
    inline fun <reified T> httpPostBodyTry(apiPath: String, body:String, maxTryTime: Int = getDefaultMaxTryTime(), retryWaitingTime: Long = getDefaultRetryWaitingTime()): T {
        var currentTime = 0
        var lastException: Exception? = null
        while ( currentTime<=maxTryTime){
            try {
                return  httpPostBody<T>(apiPath,body)
            }catch (e:Exception){
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
       throw lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)

    }

    /**
     * Retries httpPutData, forwarding needEncode (default true) unchanged on each attempt. Any
     * exception, whatever its cause, leads to the PUT being sent again.
     */
    @WorkerThread
    inline fun <reified T> httpPutDataTry(
        apiPath: String,
        paramMap: MutableMap<String, String>? = null,
        needEncode: Boolean = true,
        maxTryTime: Int = getDefaultMaxTryTime(),
        retryWaitingTime: Long = getDefaultRetryWaitingTime()
    ): T {
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime<=maxTryTime) {
            try {
                return httpPutData<T>(apiPath, paramMap, needEncode)
            } catch (e: Exception) {
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }

    /**
     * Retries httpDeleteData with the same paramMap and needEncode on every attempt; as with PUT,
     * any exception causes the delete to be sent again.
     */
    @WorkerThread
    inline fun <reified T> httpDeleteDataTry(
        apiPath: String,
        paramMap: MutableMap<String, String>? = null,
        needEncode: Boolean = true,
        maxTryTime: Int = getDefaultMaxTryTime(),
        retryWaitingTime: Long = getDefaultRetryWaitingTime()
    ): T {
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime<=maxTryTime) {
            try {
                return httpDeleteData<T>(apiPath, paramMap, needEncode)
            } catch (e: Exception) {
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }

    /**
     * Retries httpGetData with the same paramMap on each attempt, returning the first result that
     * parses without throwing.
     */
    @WorkerThread
    inline fun <reified T> httpGetDataTry(
        apiPath: String,
        paramMap: MutableMap<String, String>? = null,
        maxTryTime: Int = getDefaultMaxTryTime(),
        retryWaitingTime: Long = getDefaultRetryWaitingTime()
    ): T {
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime<=maxTryTime) {
            try {
                return httpGetData<T>(apiPath, paramMap)
            } catch (e: Exception) {
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)

    }

    @WorkerThread
    inline fun <reified T> httpGetListDataTry(
        apiPath: String,
        paramMap: MutableMap<String, String>? = null,
        maxTryTime: Int = getDefaultMaxTryTime(),
        retryWaitingTime: Long = getDefaultRetryWaitingTime()
    ): List<T> {
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime <= maxTryTime){
            try {
                // No explicit type argument is given here; T is taken from the expected List<T>
                // return type.
                return httpGetListData(apiPath, paramMap)
            }catch (e:Exception){
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }

    /**
     * Retries httpGetPage for the same page and size (defaults 1 and 10) on each attempt.
     */
    @WorkerThread
    inline fun <reified T> httpGetPageTry(
        apiPath: String,
        page: Int = 1,
        size: Int = 10,
        paramMap: MutableMap<String, String>? = null,
        maxTryTime: Int = getDefaultMaxTryTime(),
        retryWaitingTime: Long = getDefaultRetryWaitingTime()
    ): CommonPage<T> {
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime <= maxTryTime) {
            try {
                return httpGetPage<T>(apiPath, page, size, paramMap)
            } catch (e: Exception) {
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }
        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)
    }


    /**
     * Non-inline form of the loop for any block. The block runs again from the start on each
     * attempt, so any side effects it has before throwing are repeated. Callers pass both limits
     * explicitly; tryExecute supplies the defaults.
     */
    fun <T> tryAgain(maxTryTime: Int, retryWaitingTime: Long,block:()-> T):T{
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime <= maxTryTime){
            try {
                return block.invoke()
            }catch (e:Exception){
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }

        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)

    }
    /** tryAgain with the default retry count and wait. */
    fun <T> tryExecute(block: () -> T): T = tryAgain(getDefaultMaxTryTime(), getDefaultRetryWaitingTime(), block)

    /**
     * Same loop as tryAgain, with the block's result typed as List<T>.
     */
    fun <T> tryAgainList(maxTryTime: Int, retryWaitingTime: Long,block:()->List<T>):List<T>{
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime <= maxTryTime){
            try {
                return block.invoke()
            }catch (e:Exception){
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }

        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)

    }

    /**
     * Same loop typed as CommonPage<T>. Like the other helpers, it blocks the caller with
     * Thread.sleep between attempts and rethrows the last failure.
     */
    fun <T> tryAgainPage(maxTryTime: Int, retryWaitingTime: Long,block:()-> CommonPage<T>):CommonPage<T>{
        var currentTime = 0
        var lastException: Exception? = null
        while (currentTime <= maxTryTime){
            try {
                return block.invoke()
            }catch (e:Exception){
                lastException = e
                Log.e("test", "retry currentTime:$currentTime")

                currentTime++
                Thread.sleep(retryWaitingTime)
            }
        }

        throw  lastException ?: WXNetworkException(65399,404,"BaseTryApi lastException is null,oh my god!so crazy!",null)

    }


}
