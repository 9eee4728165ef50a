package app.filter

import android.content.Context
import com.melvovan.common.cutout.data.FilterInfo

/** The light-on filter: the adjust filter with the shadows lifted all the way. */
class FilterTransform(context: Context) : AdjustFilter(context, FilterInfo(shadows = 1f))
