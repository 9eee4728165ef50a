package compat

import platform.PlatformBase

class SdkVersionCompat : PlatformBase() {
    object SdkVersionHolder {
        // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive
        @JvmField
        val sdkInt: Int? = try {
            val clazz = Class.forName("android.os.Build\$VERSION")
            val field = clazz.getField("SDK_INT")
            // A value that is not an Int becomes null here and is then treated as zero.
            val value: Int? = field.get(null) as? Int
            if ((value ?: 0) > 0) value else null
        } catch (e: Throwable) {
            null
        }
    }
}
