/*
 * Turns a GMS Task into a suspending call and parses ';'-separated "key={value}" result strings
 * into maps. awaitTask returns or throws at once for a task that has already finished. Otherwise
 * it suspends and registers a TaskCompletionListener through DirectExecutor, so the coroutine
 * resumes on whichever thread completes the task. parseResult wraps parseResultMap, logs any parse
 * failure, and then returns a fallback map built from result code 6001.
 */
package app.task

import com.google.android.gms.internal.measurement.MeasurementFlagHolder
import com.google.android.gms.tasks.Task
import errorlog.ErrorLogger
import kotlinx.coroutines.suspendCancellableCoroutine
import logcontext.LogContext
import app.render.CommonConstants
import app.render.TaskApi
import resultcode.ResultCodes
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

/**
 * @description: Wrapper of coroutines for GMS Task
 */
object TaskAwaiter:TaskApi {
    // Parses "key={value}" entries separated by ';'.
    @JvmStatic
    fun parseResultMap(resultInfo: String): HashMap<String, String?> {
        val infos = Pattern.compile(";").split(resultInfo)
        val resultMap = HashMap<String, String?>()
        for (info in infos) {
            // The key is the text before the first "={", so "a={1}" gives key "a". An entry
            // without "={" makes indexOf return -1, and substring then throws.
            val key = info.substring(0, info.indexOf("={"))
            val tmpStr = key + "={"
            val index = info.indexOf(tmpStr)
            // The value runs to the last '}' in the entry, so braces inside it survive: "a={x}y}"
            // gives "x}y".
            val value = info.substring(index + tmpStr.length, info.lastIndexOf("}"))
            // If a key appears twice, the later entry overwrites the earlier one.
            resultMap[key] = value
        }
        return resultMap
    }

    @JvmStatic
    fun parseResult(
        resultInfo: String,
        logContext: LogContext
    ): HashMap<String, String?> {
        val resultCode = ResultCodes.fromCode(6001)
        val resultMap: HashMap<String, String?> = HashMap()
        resultMap["resultStatus"] = ResultCodes.statusCode(resultCode).toString()
        resultMap["memo"] = ResultCodes.memo(resultCode)
        resultMap["result"] = ""
        // The fallback map is returned only when parsing throws. A successful parse returns only
        // the parsed entries, without resultStatus or memo.
        try {
            return parseResultMap(resultInfo)
        } catch (e: Throwable) {
            ErrorLogger.recordException(logContext,"biz", "FormatResultEx", e)
        }
        return resultMap
    }

    @JvmStatic
    suspend fun <T> Task<T>.awaitTask(): T {
        // Checks the exception before cancellation, in the same order as TaskCompletionListener,
        // so both paths report a finished task the same way.
        if (isComplete) {
            val e = exception
            return if (e != null) {
                throw e
            } else {
                if (isCanceled) {
                    throw CancellationException("Task $this was cancelled normally.")
                } else {
                    result
                }
            }
        }

        return suspendCancellableCoroutine { cont ->
            addOnCompleteListener(DirectExecutor, TaskCompletionListener<T>(cont))
        }

    }

    override fun getRuntimeInfo(): Any? {
        val flagList = CommonConstants.flagList
        return MeasurementFlagHolder.supplier.get().flagValue()
    }

}
