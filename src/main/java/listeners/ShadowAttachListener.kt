package listeners

import android.view.View
import com.melvovan.common.cutout.data.ImageHistoryData

/** Saves one picture of an AI history list; the list's host does the saving. */
interface ShadowAttachListener {
    fun download(item: ImageHistoryData, view: View, onCloseDialog: () -> Unit)
}
