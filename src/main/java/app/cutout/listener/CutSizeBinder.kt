package app.cutout.listener

import android.view.View
import com.melvovan.drararix.module.cutout.data.CutSize

interface CutSizeBinder {
    /**
     * Both view and size may be null, so implementations must handle either.
     */
    fun bindSizeLabel(view: View?, size: CutSize?)
}
