package com.pelnemex.common.business.utils.shell

import com.pelnemex.common.business.api.AppConfig
import annotations.Keep2

@Keep2
object ShellEggConfig {

    var isDebugModel: Boolean = AppConfig.meta().isDebug

}
