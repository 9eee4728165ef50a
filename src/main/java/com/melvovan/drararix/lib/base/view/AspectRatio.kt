package com.melvovan.drararix.lib.base.view

import androidx.annotation.StringDef

/** The ratios AspectRatioView draws (any other string is drawn as 1:1). */
@StringDef("1:1", "2:3", "3:2", "3:4", "4:3", "9:16", "16:9", "9:21", "21:9")
@Retention(AnnotationRetention.SOURCE)
annotation class AspectRatio
