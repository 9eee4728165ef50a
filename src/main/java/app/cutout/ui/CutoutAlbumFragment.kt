/*
 * Shows the device's photos as a four-column grid with a row of album buckets above it, and lets
 * the user take a new photo with the camera. The three observers in initView fill the bucket list,
 * the grid and the empty view from AlbumViewModel. Loading only starts once the storage permission
 * is granted. Bucket taps come back through onItemClick and reload the grid. onConfirm starts the
 * camera, and onPreviewImage passes a chosen image URI to callback.
 */
package app.cutout.ui

import android.Manifest
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.gesture.ImageEditListener
import app.file.createCutoutUri
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding
import decoration.GridSpacingItemDecoration
import photo.picker.listeners.ImageRetouchPresenter
import photo.picker.listeners.OnPhotoItemClickListener
import photo.picker.listeners.PhotoItem
import photo.picker.listeners.PhotoPickerCallback
import photo.picker.listeners.PhotoWallAdapter

class CutoutAlbumFragment :
    BaseFragment<CutoutAlbumFragmentBinding>(CutoutAlbumFragmentBinding::inflate),
    OnPhotoItemClickListener, PhotoPickerCallback {

    /**
     * Set to the URI from createCutoutUri just before the camera is launched, so it names the file
     * the camera is asked to write.
     */
    var photoUri: Uri? = null

    /**
     * Supplied from outside by FragmentAttachListener and may be null, so every use goes through a
     * safe call.
     */
    var callback: ImageEditListener? = null

    private val albumViewModel: AlbumViewModel by viewModels()

    private val bucketsAdapter by lazy {
        ImageRetouchPresenter()
    }

    private val photoAdapter by lazy {
        PhotoWallAdapter(this)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches the CREATED state; doing it later throws.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), ImageSaveCallback(this))

    override fun initView(savedInstanceState: Bundle?) {
        binding.photoRecycler.apply {
            addItemDecoration(GridSpacingItemDecoration(0, 7))
            val gridLayoutManager = GridLayoutManager(context, 4)
            // Position items.size is one past the last photo, so that row spans all 4 columns as a
            // footer. With 10 photos, position 10 has span 4 and positions 0–9 have span 1.
            gridLayoutManager.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(i: Int): Int =
                        if (i == photoAdapter.items.size) 4 else 1
                }
            layoutManager = gridLayoutManager
            adapter = photoAdapter
        }

        binding.bucketsRecycler.adapter = bucketsAdapter

        // Each observer casts the untyped value; a value of another type throws
        // ClassCastException, and a null photos value fails the non-null PhotoItem cast.
        albumViewModel.buckets.observe(
            this,
            Observer<Any?> { any: Any? -> this.bucketsAdapter.setItems(any as List<PhotoItem>?) })
        albumViewModel.photos.observe(
            this,
            Observer<Any?> { any: Any? ->
                val photo = any as PhotoItem
                photoAdapter.setData(photo.items, photo.selected)
            })
        albumViewModel.empty.observe(
            this,
            Observer<Any?> { any: Any? ->
                binding.emptyRv.isVisible = (any as Boolean)
            })
        // READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE for images from API 33. explorePhotos
        // runs only on grant, and a non-empty denied list shows the empty view instead.
        requestStoragePermission(
            listOf(
                if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
                else Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            { albumViewModel.explorePhotos() },
            { denied: List<String> ->
                if (denied.isNotEmpty()) {
                    binding.emptyRv.isVisible = true
                }
            })

        // The footer height is applied once the root view has been laid out.
        binding.root.doOnLayout {
            // insetBottom is read after layout, and only the last adapter position is refreshed so
            // the footer picks up the new height.
            photoAdapter.apply {
                footerHeight = insetBottom
                notifyItemChanged(itemCount - 1)
            }
        }
    }


    override fun onItemClick(view: View?, photo: PhotoItem) {
        photoAdapter.setData(photo.items, photo.selected)
        // view is asserted non-null here, so a null view throws.
        val position = binding.bucketsRecycler.getChildLayoutPosition(view!!)
        // Centers the tapped bucket: with a 1080 px wide list and a 200 px item the offset is 540
        // − 100 = 440. No scroll happens unless the layout manager is a LinearLayoutManager.
        val offset = binding.bucketsRecycler.width / 2 - view.width / 2
        (binding.bucketsRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            offset
        )
    }

    override fun onConfirm() {
        try {
            val uri = requireContext().createCutoutUri(false)
            photoUri = uri
            takePictureLauncher.launch(uri)
        } catch (e: ActivityNotFoundException) {
            Logger.e("Cannot launch take photo intent.")
        }
    }

    override fun onSwipeSelect(selected: Int) {
    }

    override fun onSelectionCountChanged(count: Int) {
    }

    override fun onPreview(position: Int, previews: ArrayList<*>?) {
    }

    override fun onPreviewImage(imageUri: Uri) {
        callback?.setImageUri(imageUri)
    }
}
