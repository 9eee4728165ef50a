package app.cutout.enhance2

import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import app.cutout4.BatchEnhanceItem

/**
 * customNames shorter than items makes indexing throw IndexOutOfBoundsException.
 */
internal class OriginNamesCoroutine(val items: ArrayList<BatchEnhanceItem>, val customNames: ArrayList<String?>, val activity: BatchEnhanceActivity) {
    suspend fun run(): ArrayList<String> {
        // A given custom name wins; otherwise the name is resolved from the image URI
        val origNames = ArrayList(items.mapIndexed { index, it ->

            customNames[index] ?: BatchEnhanceActivity.resolveFilePath(activity, it.imageUri)
        })
        // One entry per item, in item order.
        return origNames
    }

}
