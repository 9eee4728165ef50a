/*
 * Keeps a process-wide record of objects that have thrown, so isTracked can later answer for them.
 * When l_2.c() returns true, it also logs the throwable and saves a CrashShield record.
 */
package app.guard

import com.facebook.l_2
import crash.CrashLogger
import crash.CrashShieldRegistry
import java.util.Collections
import java.util.WeakHashMap

/**
 * 异常守护：记录发生过异常的对象，并在允许时上报异常。
 */
object ExceptionGuard {
    /** 全局开关 */
    @JvmField var enabled: Boolean = false

    /**
     * Weak keys let entries disappear once a tag is garbage collected, so being tracked never
     * keeps an object alive.
     */
    @JvmField val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    /** 记录发生异常的对象，并上报异常 */
    @JvmStatic
    fun report(e: Throwable?, tag: Any) {
        // While disabled nothing is recorded, so isTracked stays false for any new tag.
        if (!enabled) return
        trackedObjects.add(tag)

        // 发送崩溃报告
        if (l_2.c()) {
            CrashLogger.log(e)
            CrashShieldRegistry.Builder.build(e, CrashShieldRegistry.Type.CrashShield).save()
        }
    }

    /** 判断对象是否已记录过异常 */
    @JvmStatic
    fun isTracked(tag: Any): Boolean = trackedObjects.contains(tag)
}
