package app.sdk

import platform.AbstractHolder

class AndroidVersion : AbstractHolder() {

    object SdkIntHolder {
        // Build.VERSION.SDK_INT read through reflection; null when it is missing or not positive.
        @JvmField
        val sdkInt: Int? = try {
            // Reflection avoids a direct reference to android.os.Build; any Throwable during
            // lookup yields null.
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .takeIf { it is Int } as Int?
        } catch (e: Throwable) {
            null
        }.takeIf { it != null && it > 0 }
    }

}
