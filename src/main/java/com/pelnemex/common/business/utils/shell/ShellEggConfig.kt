/*
 * Holds a mutable debug flag, seeded from app metadata.
 */
package com.pelnemex.common.business.utils.shell

import com.pelnemex.common.business.api.AppConfig
import androidx.annotation.Keep

@Keep
object ShellEggConfig {

    /**
     * Read once at first object access; later assignments override it.
     */
    var isDebugModel: Boolean = AppConfig.meta().isDebug

}
