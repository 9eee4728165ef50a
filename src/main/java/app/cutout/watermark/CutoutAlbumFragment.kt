/*
 * Shows the device's images in a grid, grouped into buckets shown in a strip, and can take a new
 * photo whose URI is handed to a CutoutEditCallback. initView builds a four-column grid with a
 * full-width footer, attaches the adapters and observes the view model's groups, first group and
 * empty state. It then requests the storage permission that fits the API level before media
 * loading. Tapping a bucket swaps the grid's images and scrolls that bucket to the middle of the
 * strip.
 */
package app.cutout.watermark

import android.Manifest
import android.content.ActivityNotFoundException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseFragment
import app.common.util.MediaFiles
import app.core.FragmentNavigationUtils
import app.decor.GridSpacingItemDecoration
import app.photo.wall.BucketClickListener
import album.BucketItem
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import app.photo.wall.CategoryAdapter
import app.photo.wall.PhotoWallAdapter
import app.photo.wall.PhotoWallCallback
import cutout.callback.CutoutEditCallback
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding
import photowall.PhotoWallViewModel

class CutoutAlbumFragment : BaseFragment<CutoutAlbumFragmentBinding>(CutoutAlbumFragmentBinding::inflate),
    BucketClickListener, PhotoWallCallback {

    val viewModel: PhotoWallViewModel by viewModels()

    val bucketAdapter: CategoryAdapter by lazy {
        CategoryAdapter(this)
    }

    val photoAdapter: PhotoWallAdapter by lazy {
        PhotoWallAdapter(this, false, 1)
    }

    /**
     * The launcher is created during fragment initialization, because the Activity Result API
     * requires registration before the fragment is started. Its result goes to UriResultCallback.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(), UriResultCallback(this)
    )

    var listener: CutoutEditCallback? = null

    var photoUri: Uri? = null

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.photoRecycler.addItemDecoration(GridSpacingItemDecoration())

        // The span count of 4 must match the full-row span returned below, or the footer would not
        // fill exactly one row.
        val gridLayoutManager = GridLayoutManager(binding.photoRecycler.context, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The item after the last image fills the whole row.
                if (position == photoAdapter.images.size) {
                    return 4
                }
                return 1
            }
        }
        binding.photoRecycler.layoutManager = gridLayoutManager
        binding.photoRecycler.adapter = photoAdapter
        binding.bucketsRecycler.adapter = bucketAdapter

        viewModel.groups.observe(viewLifecycleOwner, GroupsObserver(this, 0))
        viewModel.firstGroup.observe(viewLifecycleOwner, FirstGroupObserver(this, 0))
        viewModel.emptyState.observe(viewLifecycleOwner, AlbumEmptyObserver(this))

        // Uses READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE on older versions.
        val permission =
                listOf(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                )
        FragmentNavigationUtils.requestStoragePermissions(this, permission, AlbumMediaLoader(this), AlbumEmptyAction(this))

        // Runs once, after the root view's first layout. It then rebinds only the last item, the
        // footer, so that the footer picks up its new height.
        binding.root.doOnLayout {
            photoAdapter.apply {
                footerHeight = insetBottom
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    override fun onBucketClick(
        view: View, item: BucketItem
    ) {
        val binding = binding ?: return
        // The grid's contents are fully replaced by the tapped bucket's images, and isAllBucket is
        // passed along with them.
        photoAdapter.updateImages(
            item.images, item.isAllBucket
        )
        val childLayoutPosition = binding.bucketsRecycler.getChildLayoutPosition(view)
        // This offset centers the tapped item. For example, a 1080px strip and a 200px item give
        // 540 - 100 = 440px from the strip's left edge.
        val offset = binding.bucketsRecycler.width / 2 - view.width / 2
        (binding.bucketsRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            childLayoutPosition, offset
        )
    }

    override fun onPhotoPreview(
        startPosition: Int,
    ) {
    }

    override fun onSelectionChanged(position: Int, selectedImages: ArrayList<MediaStoreImage>?) {

    }

    override fun onSelectedCountChanged(selectedCount: Int) {}

    override fun onCameraClick() {
        try {
            val uri = MediaFiles.createCutoutUri(requireContext(), false)
            // The URI is kept in photoUri before launching, and the TakePicture contract makes the
            // camera app write its picture to this URI.
            photoUri = uri
            takePictureLauncher.launch(uri)
        } catch (e: ActivityNotFoundException) {
            Logger.e("Cannot launch take photo intent.")
        }
    }

    override fun onPhotoCaptured(imageUri: Uri) {
        // Does nothing when no listener has been set.
        listener?.setImageUri(imageUri)
    }
}
