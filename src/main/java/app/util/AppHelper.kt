package app.util

import android.graphics.Matrix
import app.core.ServiceModule
import app.core.ServiceRegistry
import app.functional.Function2
import com.google.android.gms.common.internal.f0_2
import com.google.android.gms.internal.measurement.gc_2
import continuations.ContextContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import threading.ThreadContext
import kotlin.math.atan2
import kotlin.math.sqrt

object AppHelper : ServiceModule {
    var isLoggedIn = false
    var isEnabled = true
    var wechatAppId = "YOUR_WECHAT_APP_ID"
    var wechatAppSecret = "YOUR_APP_SECRET"
    var wechatCode = ""
    var googleClientId = "YOUR_GOOGLE_CLIENT_ID"
    var googleIdToken = ""

    /**
     * Angle in degrees from atan2(MSKEW_X, MSCALE_X), so always within -180 to 180; an identity
     * matrix gives 0.
     */
    fun Matrix.getRotation(): Float {
        val values = FloatArray(9)
        getValues(values)
        return (atan2(values[Matrix.MSKEW_X].toDouble(), values[Matrix.MSCALE_X].toDouble()).toFloat() * (180 / Math.PI)).toFloat()
    }
    /**
     * Length of the first column, so rotation leaves it unchanged: setScale(3f, 3f) gives 3 at any
     * rotation.
     */
    fun Matrix.getScale(): Float {
        val values = FloatArray(9)
        getValues(values)
        return sqrt((values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]))
    }

    // Runs block with the thread context of [context] installed and restores the previous state afterwards
    fun invokeWithContext(
        context: CoroutineContext,
        value: Any?,
        countOrElement: Any?,
        block: Function2<Any?, Any?, Any?>?,
        continuation: Continuation<Any?>
    ): Any? {
        val oldState = ThreadContext.update(context, countOrElement)
        val result = try {
            val frame = ContextContinuation(continuation, context)
            if (block == null) {
                f0_2.d(block, value, frame)
            } else {
                kotlin.jvm.internal.f0_2.c(2, block)
                block.invoke(value, frame)
            }
        } finally {
            // Runs in finally so the previous thread context comes back even when block throws.
            ThreadContext.restore(context, oldState)
        }
        return result
    }

    override fun get(): Any? {
        val items: List<*> = ServiceRegistry.items
        return gc_2.b.get().d0()
    }
}
