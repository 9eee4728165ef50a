package app.cutout.listener

import android.view.View
import com.melvovan.drararix.module.cutout.data.CutSize

interface CutSizeBinder {
    /**
     * The size row view was tapped and its size chosen.
     */
    fun bindSizeLabel(view: View, size: CutSize)
}
