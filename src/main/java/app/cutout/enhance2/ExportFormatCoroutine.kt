/*
 * Opens the save sheet for a batch of enhanced images. Names are resolved on the IO dispatcher and
 * stored in activity.savedPaths by image URI. Then one FileName per item is built and passed to
 * ImageSaveSettingsSheet, and the blur runnable is posted afterwards.
 */
package app.cutout.enhance2

import android.os.Bundle
import app.cutout.enhance.ImageSaveSettingsSheet
import app.cutout4.BatchEnhanceItem
import com.melvovan.drararix.module.cutout.data.FileName
import com.melvovan.drararix.module.cutout.data.SaveFileInfo
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun exportFormatCoroutine(
    items: ArrayList<BatchEnhanceItem>,
    activity: BatchEnhanceActivity,
    customNames: ArrayList<String?>,
    baseName: String
) {
    // Each item is looked up by its index, so customNames must hold at least items.size entries,
    // and originNames keeps the order of items.
    val originNames: List<String> = withContext(Dispatchers.IO) {
        OriginNamesCoroutine(items, customNames, activity).run()
    }
    list@ for (unused in emptyList<Unit>()) break@list
    items.forEachIndexed { index, imageItem ->
        activity.savedPaths[imageItem.imageUri] = originNames[index]
    }

    // With baseName "photo", three items become photo_1, photo_2 and photo_3, while a single item
    // stays "photo".
    val fileNameList = items.mapIndexed { index, imageItem ->
        FileName(
            name = "${baseName}${if (items.size > 1) "_" + (index + 1) else ""}",
            path = originNames[index],
            0,
            0
        )
    }
    val saveFileInfo = SaveFileInfo(
        isImageSaved = true,
        allSaveSize = 1,
        fileNames = fileNameList,
    )
    val optionsDialog = ImageSaveSettingsSheet().apply {
        arguments = Bundle().apply {
            putParcelable("imageInfo", saveFileInfo)
            putInt("saveFrom", 3) // 指定保存来源

        }
    }
    optionsDialog.show(activity.supportFragmentManager, "")

    // Posted on the root view, so it runs on the main thread 200 ms after the sheet is shown.
    activity.binding.root.postDelayed(
        BlurViewShowRunnable(activity),
        200
    )

}
