/*
 * Bottom sheet that shows the batch retouch images in a grid and can add more images picked from a
 * PhotoWallSheet. Arguments supply the list and the selected position. After layout, the grid
 * scrolls to that position. Picked images are appended both to the grid adapter and to the owning
 * ImageRetouchActivity's image list. Then the activity reloads its current image and the sheet
 * closes.
 */
package cutout.retouch

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.ui.BaseBottomSheetDialogFragment
import app.common.util.MediaFiles
import app.file.ScreenUtils
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.BatchImageRetouchData
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetRetouchImageEditBinding
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import retouch.BatchImageAdapter

class RetouchImageSheet : BaseBottomSheetDialogFragment<CutoutBottomSheetRetouchImageEditBinding>(
    CutoutBottomSheetRetouchImageEditBinding::inflate,
), View.OnClickListener, ImagePickerCallback {

    private val adapter by lazy {
        BatchImageAdapter { }
    }

    /**
     * Must be set by the caller before images are picked, or the activity's list is not updated.
     */
    var retouchActivity: ImageRetouchActivity? = null

    override fun getFixedHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun initData(bundle: Bundle?) {
        binding.recycler.apply {
            val params = this.layoutParams
            val width = ScreenUtils.screenWidth()
            // The grid height is three cell widths plus three 16dp gaps. With a width of 1080 and
            // density 3: padding 48, cellWidth (1080-288)/5 = 158, height 474 + 144 = 618.
            val padding = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            val cellWidth = (width - padding * 6) / 5
            val cellHeight = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
            val v = cellWidth * 3
            val h = cellHeight * 3
            params.height = v + h
            this.layoutParams = params
            binding.recycler.adapter = adapter
        }

        binding.clickListener = this
        // Every PhotoWallSheet attached as a child reports its results back to this sheet.
        childFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            if (fragment is PhotoWallSheet) {
                fragment.setResultListener(this)
            }
        }
        arguments?.let {
            val selectedPosition = it.getInt("position", 0)
            val imageDataList =
                BundleCompat.getParcelableArrayList(it, "imageList", BatchImageRetouchData::class.java)
            if (imageDataList != null) {
                adapter.selectedPosition = selectedPosition
                adapter.updateList(imageDataList)
                try {
                    // If the RecyclerView is already laid out, it scrolls at once. Otherwise the
                    // scroll waits for the first layout pass, because scrolling before layout has
                    // no effect.
                    binding.recycler.let { recyclerView ->
                        if (recyclerView.isLaidOut && !recyclerView.isLayoutRequested) {
                            binding.recycler.scrollToPosition(selectedPosition)
                        } else {
                            recyclerView.addOnLayoutChangeListener(
                                ScrollOnLayoutListener(this@RetouchImageSheet, selectedPosition),
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Only the done button is handled, and it closes the sheet.
     */
    override fun onClick(v: View?) {
        val vid = v?.id
        when (vid) {
            R.id.doneIv -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Removes the dim behind the dialog and requests dark status-bar icons.
     */
    override fun preInflate() {
        dialog?.window?.let { window ->
            window.setDimAmount(0f)
            WindowInsetsControllerCompat(window, window.decorView).apply {
                isAppearanceLightStatusBars = true
            }
        }
    }

    override fun onImageSelected(photoWallSheet: PhotoWallSheet, imageUri: Uri, imageId: Int) {

    }

    override fun onImagesSelected(
        photoWallSheet: PhotoWallSheet,
        imageUris: ArrayList<Uri>,
        flag: Int,
    ) {
        photoWallSheet.dismissAllowingStateLoss()
        // The picker is closed first, but the lists are only updated while the view binding still
        // exists.
        if (!isBindingActive()) return

        val newDataList = imageUris.map {
            BatchImageRetouchData(
                imageUri = it,
                isJPGUri = !MediaFiles.isPngUri(requireContext(), it),
            )
        }

        // Whether the list was empty is captured before adding. If it was, the first image is
        // selected and the select listener is called as if the user tapped it.
        val isEmpty = adapter.currentList.isEmpty()
        adapter.addData(newDataList)
        if (isEmpty) {
            adapter.selectedPosition = 0
            adapter.selectImageListener.invoke(0)
        }

        retouchActivity?.let {
            val currentList = it.imageList

            if (currentList != null) {
                // currentIndex is set to the old size, which is the index of the first new image.
                // For example, 3 existing plus 2 picked gives index 3.
                val newList = ArrayList(currentList).also { list ->
                    it.binding.saveIv.isEnabled = true
                    it.currentIndex = list.size
                    list.addAll(newDataList)
                }
                // A new list is assigned instead of changing the old one in place. Navigation is
                // then refreshed before the current image loads.
                it.imageList = newList
                it.updateNavigation()
                it.loadCurrentImage()
            }
        }
        // The sheet closes after every completed selection, including when the binding was gone.
        dismissAllowingStateLoss()
    }
}
