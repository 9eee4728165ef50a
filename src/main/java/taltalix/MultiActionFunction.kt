/*
 * Routes a callback value to one of two actions picked by actionId. One saves a generated image,
 * asking for the storage permission first on older Android. The other reloads a fragment's size
 * list while keeping the size the host activity reports as selected.
 */
package taltalix

import android.Manifest
import android.os.Build
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity
import app.core.NavigationUtils
import app.cutout.watermark.CalneMexFragment
import app.cutout.listener.CutoutDataProvider

class MultiActionFunction(
    val target: Any,
    val actionId: Int
) : (Any?) -> Any? {
    /**
     * actionId picks the branch. 0 saves a generated image from a JSON string on an
     * TaltaLixGeneratorActivity. Any other id refreshes the size list of a CalneMexFragment.
     */
    override fun invoke(value: Any?): Any? {
        when (actionId) {
            0 -> {
                val source = target as TaltaLixGeneratorActivity
                val json = value as String
                // Writing to external storage needs the permission only below Android 11
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    NavigationUtils.requestPermissions(source, listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        source.promptViewModel.saveImage(json)
                    }
                } else {
                    source.promptViewModel.saveImage(json)
                }
                return Unit
            }
            else -> {
                val source = target as CalneMexFragment
                val data = value as List<CutSize>
                // The list is only updated while the fragment is added and not detached; otherwise
                // the data is dropped.
                if (!source.isDetached && source.isAdded) {
                    val currentSize = (source.activity as? CutoutDataProvider)?.getCutSize()

                    // The result is -1 when the host is not a CutoutDataProvider, returns no size,
                    // or returns a size that is not in the new list.
                    val position = data.indexOf(currentSize)
                    val adapter = source.sizeAdapter
                    val list = adapter.items

                    if (position != -1) {
                        adapter.selectedIndex = position
                    }

                    // The adapter's own list is cleared and refilled in place, then the whole
                    // adapter is redrawn, so the selection set above applies to the new items.
                    list.clear()
                    list.addAll(data)
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
        }
    }
}
