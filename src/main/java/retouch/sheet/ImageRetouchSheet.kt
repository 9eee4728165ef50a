/*
 * Bottom sheet listing retouch thumbnails that can also take images picked in a child photo-wall
 * picker. setupViews sizes the list, installs the adapter and attach listener, loads the
 * "imageList" and "position" arguments, and scrolls to the selected thumbnail now or after the
 * next layout. When the picker returns images, they are appended to both the adapter and
 * retouchActivity's imageList, the activity moves to the first added image, and the sheet
 * dismisses itself.
 */
package retouch.sheet

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.base.BaseBindingSheet
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.BatchImageRetouchData
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetRetouchImageEditBinding
import com.melvovan.drararix.module.cutout.ui.retouch.ImageRetouchActivity
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet
import thumbs.RetouchThumbAdapter
import app.file.ScreenUtils
import utils.isNotPng

class ImageRetouchSheet : BaseBindingSheet<CutoutBottomSheetRetouchImageEditBinding>(CutoutBottomSheetRetouchImageEditBinding::inflate), View.OnClickListener, ImagePickerCallback {
    var retouchActivity: ImageRetouchActivity? = null
    /**
     * Lazy, so setupViews and later picker results share one adapter instance; its item callback
     * does nothing.
     */
    private val adapterLazy = lazy { RetouchThumbAdapter { } }

    override fun setupViews(savedInstanceState: Bundle?) {
        val lp = binding.recycler.layoutParams
        // 16dp spacing around the thumbnails, five columns and three rows visible
        val spacing = (Resources.getSystem().displayMetrics.density * 16 + 0.5f).toInt()
        // Six gaps across five columns give the cell width, and three cells plus three gaps give
        // the height: width 1080 at density 3 gives spacing 48, (1080-288)/5 = 158, then 158*3+144
        // = 618px.
        lp.height = (ScreenUtils.getScreenWidth() - spacing * 6) / 5 * 3 + spacing * 3
        binding.recycler.layoutParams = lp
        binding.recycler.adapter = adapterLazy.value
        binding.clickListener = this
        // Added before any picker is shown, so each PhotoWallSheet attached as a child gets this
        // sheet as its result listener.
        childFragmentManager.addFragmentOnAttachListener(ChildAttachListener(this))
        // Missing arguments, or a missing list at the next step, leave the sheet empty but still
        // usable.
        val args = arguments ?: return
        val position = args.getInt("position", 0)
        val images = BundleCompat.getParcelableArrayList(args, "imageList", BatchImageRetouchData::class.java) ?: return
        val adapter = adapterLazy.value
        adapter.selectedPosition = position
        adapter.items.clear()
        adapter.items.addAll(images)
        adapter.notifyDataSetChanged()
        try {
            // Scrolls at once only when a finished layout is current; otherwise
            // RetouchLayoutListener scrolls after the next layout pass.
            if (binding.recycler.isLaidOut && !binding.recycler.isLayoutRequested) {
                binding.recycler.scrollToPosition(position)
            } else {
                binding.recycler.addOnLayoutChangeListener(RetouchLayoutListener(this, position))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.doneIv) {
            dismissAllowingStateLoss()
        }
    }

    /** Attached in [ChildAttachListener] to child picker dialogs */
    override fun onImageSelected(dialog: PhotoWallSheet, imageUri: Uri, scene: Int) {}
    override fun onImagesSelected(dialog: PhotoWallSheet, uris: ArrayList<Uri>, scene: Int) {
        dialog.dismissAllowingStateLoss()
        // The picker has already been dismissed; if this view is gone, neither the adapter nor the
        // activity is changed.
        if (!isViewActive()) return
        val images = uris.map { uri ->
            BatchImageRetouchData(uri, isNotPng(requireContext(),uri))
        }
        /** Update sheet adapter candidate list */
        adapterLazy.value.run {
            // When the list was empty, the first thumbnail is selected so that something is shown.
            val wasEmpty = items.isEmpty()
            items += images
            notifyDataSetChanged()
            if (wasEmpty) {
                selectedPosition = 0
                onItemSelected(0)
            }
        }
        /** Update activity image list and show the first added image */
        retouchActivity?.run {
            // The activity list is copied, extended and reassigned; if it is null, the activity is
            // left untouched.
            imageList?.also { list ->
                val rawList = ArrayList(list)
                binding.saveIv.isEnabled = true
                // The old size is the index of the first appended image: 4 existing plus 2 new
                // gives index 4.
                currentIndex = rawList.size
                rawList += images
                imageList = rawList
                updateNavigationButtons()
                loadCurrentImage()
            }
        }
        dismissAllowingStateLoss()
    }

    /**
     * -2 equals the WRAP_CONTENT layout constant.
     */
    override fun getSheetHeight() = -2
    override fun setupWindow() {
        val window = dialog?.window ?: return
        // No dimming behind the sheet, and a light status bar appearance, which draws dark status
        // bar icons.
        window.setDimAmount(0f)
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        controller.isAppearanceLightStatusBars = true
    }

    override fun onClosed() {}
}
