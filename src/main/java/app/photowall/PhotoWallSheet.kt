/*
 * A bottom-sheet picker that lists device photos, or videos, in a four-column grid with an album
 * list above it, and hands the chosen URIs to an ImagePickerCallback. initData asks for storage
 * permission and then calls viewModel.loadMedias. Three LiveData streams fill the album adapter
 * and the grid and toggle the empty hint, and a MediaStore observer reloads on change. Grid taps,
 * drag-select, the camera, the system file chooser and the preview activity all end in
 * deliverImage or deliverImages. Those may first show an agreement dialog and hold the pick in a
 * pending field until onAgree passes it on.
 */
package app.photowall

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.data.MediaStoreImage
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBinding
import com.melvovan.drararix.module.photo.ui.MediaPreviewActivity
import app.norlanex.AgreeDialogListener
import app.norlanex.AiMaterialConfirmDialog
import app.base.ui.BaseBottomSheetDialogFragment
import app.common.util.MediaFiles
import app.recycler.autoscroll.AutoScrollTouchListener
import app.view.anim.MediaStoreObserver
import app.view.anim.ViewUtils
import analytics2.AnalyticsLogger
import app.kv.KvStore
import app.core.FragmentNavigationUtils
import photowall.PhotoWallViewModel
import app.photo.wall.BucketAdapter
import app.photo.wall.PhotoWallAdapter
import app.photo.wall.PhotoWallCallback
import app.dialog2.ImagePickerCallback
import app.retouch.ErrorOrBucketLambda

class PhotoWallSheet :
    BaseBottomSheetDialogFragment<BottomSheetPhotoWallBinding>(
        BottomSheetPhotoWallBinding::inflate
    ), PhotoWallCallback, View.OnClickListener, AgreeDialogListener {
    private val viewModel: PhotoWallViewModel by viewModels()
    /**
     * False when the sheet has no arguments; read once, on the first delivery.
     */
    private val agreementRequired by lazy { arguments?.getBoolean("key_show_ai_material_tips", false) ?: false }
    /**
     * The lazy initializer copies multiSelectEnabled, defaultMultiSelection and maxSelectImages at
     * first access, so preInflate must have read the arguments before getPhotoAdapter is first
     * called; later toggles change selectMode directly instead.
     */
    private val photoAdapter: Lazy<PhotoWallAdapter> = lazy { PhotoWallAdapter(this, multiSelectEnabled && defaultMultiSelection, maxSelectImages) }
    private val shotAdapter: BucketAdapter by lazy { BucketAdapter(ErrorOrBucketLambda(this, 1)) }
    /**
     * Registered in initData and unregistered in onDestroyView.
     */
    private var mediaObserver: MediaStoreObserver? = null
    private var multiSelectEnabled = false
    private var defaultMultiSelection = false
    private var maxSelectImages = 0
    /**
     * Output target for the camera; set in onCameraClick just before launch and read back when the
     * capture reports success.
     */
    private var cameraImageUri: Uri? = null
    private var extraType = 0
    private var isVideo = false
    /**
     * Picks held back while the agreement dialog is open; onAgree picks one of the two by the
     * dialog's extra (0 single, 1 list).
     */
    private var pendingImageUri: Uri? = null
    private var pendingImageList: ArrayList<Uri>? = null
    private var resultListener: ImagePickerCallback? = null
    /**
     * Launchers are registered as fields so registration happens at construction, which the
     * Activity Result API requires before the fragment is created; the callback delivers only when
     * the camera returned true.
     */
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture(), { if (it) cameraImageUri?.let(::onPhotoCaptured) }
    )
    /**
     * Video capture shares the same output URI and the same onPhotoCaptured path as still photos.
     */
    private val captureVideoLauncher = registerForActivityResult(
        ActivityResultContracts.CaptureVideo(), { if (it) cameraImageUri?.let(::onPhotoCaptured) }
    )
    /**
     * A multi-pick arrives as clipData (three chosen files give itemCount 3 and a list of three
     * URIs); a single pick arrives as data; a cancelled chooser has no data and delivers nothing.
     */
    private val filePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), { r ->
            val clip = r.data?.clipData
            if (clip != null) deliverImages(ArrayList((0 until clip.itemCount).map { clip.getItemAt(it).uri }))
            else r.data?.data?.let(::deliverImage)
        }
    )
    /**
     * The preview screen returns its chosen URI under key_image_uri, and it is delivered only on
     * RESULT_OK.
     */
    private val previewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), { r ->
            if (r.resultCode == android.app.Activity.RESULT_OK) r.data?.getParcelableExtra<Uri>("key_image_uri")?.let(::deliverImage)
        }
    )

    // Drag-to-select over the grid; the footer position is not a photo
    private val dragSelectTouchListener = AutoScrollTouchListener(object :
        AutoScrollTouchListener.Callback {
        // The footer sits at index images.size, so with 10 images positions 0 to 9 are selectable
        // and 10 is not.
        override fun isSelectable(i: Int): Boolean = i != getPhotoAdapter().images.size

        // With the default of 30, the 30th selected image makes the selection full.
        override fun isSelectionFull(): Boolean =
            getPhotoAdapter().selectedImages.size >= maxSelectImages

        // selectedIds holds adapter positions, the same indices the touch listener reports.
        override fun isSelected(i: Int): Boolean = getPhotoAdapter().selectedIds.contains(i)

        override fun setSelected(i: Int, selected: Boolean) {
            getPhotoAdapter().setImageSelected(i, selected)
        }
    }).apply {
        // Starts from position -1 with the flag off; onPhotoPreview later makes the same call with
        // a real position and true.
        updateDragSelection(-1, false)
    }

    companion object {
        /**
         * key_is_video is always false here, so sheets built by this factory pick images.
         */
        fun newInstance(
            multiImages: Boolean,
            extraType: Int = 0,
            isDefaultMultiSelection: Boolean = false,
            maxSelectImages: Int = 30,
            showAiMaterialTips: Boolean = false
        ): PhotoWallSheet {
            return PhotoWallSheet().apply {
                arguments = bundleOf(
                    "key_multi_images" to multiImages,
                    "key_max_select_images" to maxSelectImages,
                    "key_extra_type" to extraType,
                    "key_is_default_multi_selection" to isDefaultMultiSelection,
                    "key_is_video" to false,
                    "key_show_ai_material_tips" to showAiMaterialTips
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before a restored dialog attaches, so every AiMaterialConfirmDialog reports to
        // onAgree.
        childFragmentManager.addFragmentOnAttachListener { _, f -> if (f is AiMaterialConfirmDialog) f.listener = this }
        super.onCreate(savedInstanceState)
    }

    override fun initData(bundle: Bundle?) {
        binding!!.setClickListener(this)
        binding!!.photoRecycler.apply {
            setHasFixedSize(true)
            addOnItemTouchListener(dragSelectTouchListener)
            // Four columns; the span lookup gives the footer at index images.size all 4 spans so
            // it fills its own row.
            layoutManager = GridLayoutManager(context, 4).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(i: Int): Int = if (i == getPhotoAdapter().images.size) {
                        4
                    } else {
                        1
                    }
                }
            }
            adapter = getPhotoAdapter()
        }
        binding!!.photoShotRecycler.setAdapter(shotAdapter)
        // The confirm bar and footer appear only when multi-select is both allowed and on.
        ViewUtils.setVisible(
            binding!!.confirmLayout, multiSelectEnabled && defaultMultiSelection
        )
        getPhotoAdapter().setFooterVisible(multiSelectEnabled && defaultMultiSelection)
        binding!!.multiSelectionCtv.setChecked(multiSelectEnabled && defaultMultiSelection)
        // The toggle shows only while multi-select is allowed but off, so switching it on hides it
        // and it cannot be switched back within this sheet.
        ViewUtils.setVisible(
            binding!!.multiSelectionCtv, multiSelectEnabled && !defaultMultiSelection
        )
        binding!!.continueDescTv.text =
            String.format(getString(R.string.key_max_select_images), maxSelectImages)
        // Stays disabled until onSelectedCountChanged reports a count above zero.
        binding!!.confirmLayout.isEnabled = false
        // Cancelling runs onCancel, which tells the listener the sheet closed without a pick.
        binding!!.cancelTv.setOnClickListener { dialog?.cancel() }
        binding!!.confirmLayout.setOnClickListener { confirmSelection() }
        binding!!.multiSelectionCtv.setOnClickListener {
            val ctv = binding!!.multiSelectionCtv
            ctv.isChecked = !ctv.isChecked
            defaultMultiSelection = ctv.isChecked
            ViewUtils.setVisible(binding!!.confirmLayout, multiSelectEnabled && defaultMultiSelection)
            getPhotoAdapter().setFooterVisible(multiSelectEnabled && defaultMultiSelection)
            ViewUtils.setVisible(ctv, multiSelectEnabled && !defaultMultiSelection)
            getPhotoAdapter().selectMode = ctv.isChecked
            // On entering select mode, the first entry whose type is 1 is removed from the grid
            // list.
            if (ctv.isChecked) getPhotoAdapter().images.indexOfFirst { it.type == 1 }.takeIf { it >= 0 }?.let { getPhotoAdapter().images.removeAt(it) }
            // A full refresh, since the footer, the mode and the list can all change at once.
            getPhotoAdapter().notifyDataSetChanged()
        }
        // Each emission replaces the whole album list.
        viewModel.groups.observe(this, Observer {
            shotAdapter.buckets.clear()
            shotAdapter.buckets.addAll(it)
            shotAdapter.notifyDataSetChanged()
        })
        viewModel.firstGroup.observe(this, Observer { getPhotoAdapter().updateImages(it.images, it.isAllBucket) })
        viewModel.emptyState.observe(this, Observer { ViewUtils.setVisible(binding!!.emptyTv, it) })
        binding!!.emptyTv.setText(
            getString(
                if (isVideo) {
                    com.melvovan.drararix.lib.base.R.string.key_have_no_video
                } else {
                    com.melvovan.drararix.lib.base.R.string.key_have_no_photo
                }
            )
        )
        // From API 33 the granular media permission matching isVideo is requested; older releases
        // use READ_EXTERNAL_STORAGE.
        val permissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (isVideo) {
                android.Manifest.permission.READ_MEDIA_VIDEO
            } else {
                android.Manifest.permission.READ_MEDIA_IMAGES
            }
        } else {
            val ctx = context
            // Show the empty hint when the app does not declare WRITE_EXTERNAL_STORAGE
            if ((ctx?.packageManager?.getPackageInfo(
                    ctx.packageName, PackageManager.GET_PERMISSIONS
                )?.requestedPermissions?.any {
                    it == android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                } == true).not()
            ) {
                ViewUtils.setVisible(binding!!.emptyTv, true)
            }
            // The permission request still goes ahead, and a later emptyState of false hides the
            // hint again.
            android.Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // A grant loads the media; a denial leaves only the empty hint.
        FragmentNavigationUtils.requestStoragePermissions(
            this,
            listOf(permissionName),
            { viewModel.loadMedias(requireContext(), isVideo) },
            { ViewUtils.setVisible(binding!!.emptyTv, true) }
        )
        // Watches the Images collection and its descendants; the reload is skipped once the
        // fragment is no longer added, because changes can arrive after it detaches.
        mediaObserver = context?.contentResolver?.let {
            MediaStoreObserver(
                { if (isAdded) viewModel.loadMedias(requireContext(), isVideo) }, Handler()
            ).also { observer ->
                it.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer
                )
            }
        }
    }

    override fun preInflate() {
        // Bundle.getInt without a default returns 0 for a missing key, so 30 applies only when
        // there are no arguments at all.
        extraType = arguments?.getInt("key_extra_type") ?: 0
        maxSelectImages = arguments?.getInt("key_max_select_images") ?: 30
        multiSelectEnabled = arguments?.getBoolean("key_multi_images", false) ?: false
        defaultMultiSelection = arguments?.getBoolean("key_is_default_multi_selection", false) ?: false
        isVideo = arguments?.getBoolean("key_is_video", false) ?: false
    }

    /**
     * Only the bottom padding follows the inset, so the menu clears the navigation bar while the
     * other paddings stay as laid out.
     */
    override fun applyInsetsPadding(view: View, insets: Insets) {
        binding!!.menuLayout.setPadding(
            binding!!.menuLayout.paddingLeft, binding!!.menuLayout.paddingTop,
            binding!!.menuLayout.paddingRight, insets.bottom
        )
    }

    /**
     * Rotating to 0 over 300 ms undoes the 180-degree turn applied when the album list expands.
     */
    fun collapseAlbum() {
        binding!!.expandableLayout.setExpanded(false)
        binding!!.arrowIv.animate().rotation(0f).setDuration(300).start()
    }

    fun getPhotoAdapter(): PhotoWallAdapter = photoAdapter.value

    /**
     * An empty selection does nothing and the sheet stays open.
     */
    fun confirmSelection() {
        val images =
            ArrayList(getPhotoAdapter().selectedImages.map { it.contentUri })
        if (images.isEmpty()) {
            return
        }
        deliverImages(images)
    }

    /**
     * The agreement dialog is shown only when the argument flag is set, the distribution is
     * mainland and no agreement is stored in KvStore; otherwise the listener gets a copy of the
     * list and the sheet closes, even with no listener set.
     */
    fun deliverImages(images: ArrayList<Uri>) {
        val hasAgreed =
            KvStore.getInstance().getBoolean("key_agree_ai_generation_terms", false)
        if (agreementRequired && AppConfig.distribution()
                .isMainland && !hasAgreed
        ) {
            pendingImageList = images
            AiMaterialConfirmDialog().apply {
                arguments = Bundle().apply { putInt("extra", 1) }
            }.show(childFragmentManager, "")
            return
        }
        resultListener?.onImagesSelected(this, ArrayList(images), extraType)
        dismissAllowingStateLoss()
    }

    /**
     * Same gate as deliverImages, but it holds a single URI and tags the dialog with extra 0.
     */
    fun deliverImage(uri: Uri) {
        val hasAgreed =
            KvStore.getInstance().getBoolean("key_agree_ai_generation_terms", false)
        if (agreementRequired && AppConfig.distribution()
                .isMainland && !hasAgreed
        ) {
            pendingImageUri = uri
            AiMaterialConfirmDialog().apply {
                arguments = Bundle().apply { putInt("extra", 0) }
            }.show(childFragmentManager, "")
            return
        }
        resultListener?.onImageSelected(this, uri, extraType)
        dismissAllowingStateLoss()
    }

    fun setResultListener(listener: ImagePickerCallback) {
        resultListener = listener
    }

    /**
     * Closes the dialog, forwards the pending pick chosen by extra, then closes the sheet.
     */
    override fun onAgree(fragment: DialogFragment, extra: Int) {
        fragment.dismissAllowingStateLoss()
        if (extra == 1) {
            pendingImageList?.let {
                resultListener?.onImagesSelected(this, ArrayList(it), extraType)
            }
        } else {
            pendingImageUri?.let { resultListener?.onImageSelected(this, it, extraType) }
        }
        dismissAllowingStateLoss()
    }

    /**
     * Tapping a cell flips its selection and anchors drag-selection at that position.
     */
    override fun onPhotoPreview(position: Int) {
        val isSelected = getPhotoAdapter().selectedIds.contains(position)
        getPhotoAdapter().setImageSelected(position, !isSelected)
        dragSelectTouchListener.updateDragSelection(position, true)
    }

    override fun onSelectedCountChanged(count: Int) {
        binding!!.confirmLayout.isEnabled = count > 0
    }

    /**
     * The preview gets its URI list through the static pendingImages field and only the start
     * position through the intent; its result returns via previewLauncher.
     */
    override fun onSelectionChanged(position: Int, images: ArrayList<MediaStoreImage>?) {
        MediaPreviewActivity.pendingImages = ArrayList(images.orEmpty().map { it.contentUri })
        previewLauncher.launch(
            Intent(
                requireContext(), MediaPreviewActivity::class.java
            ).apply { putExtra("key_position", position) })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.photoShotLayout -> {
                AnalyticsLogger.logEvent("click_PhotoSelect_Album")
                // Layout state 2 or 3 collapses the album list; any other state expands it and
                // turns the arrow to 180 degrees.
                if (binding!!.expandableLayout.state == 2 || binding!!.expandableLayout.state == 3) {
                    collapseAlbum()
                } else {
                    binding!!.expandableLayout.setExpanded(true)
                    binding!!.arrowIv.animate().rotation(180f).setDuration(300).start()
                }
            }

            R.id.confirmLayout -> confirmSelection()
            R.id.cameraCtv -> {
                AnalyticsLogger.logEvent("click_PhotoSelect_Camera")
                onCameraClick()
            }

            R.id.fileCtv -> {
                AnalyticsLogger.logEvent("click_PhotoSelect_Flie")
                // Multi-choice in the system chooser follows the in-sheet multi-selection toggle.
                val isMultiple = binding!!.multiSelectionCtv.isChecked
                if (isVideo) {
                    filePickerLauncher.launch(
                        Intent.createChooser(
                            Intent().apply {
                                action = Intent.ACTION_GET_CONTENT
                                type = "video/*"
                            }.also {
                                if (isMultiple) {
                                    it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                }
                            }, "Select Video"
                        )
                    )
                } else {
                    filePickerLauncher.launch(
                        Intent.createChooser(
                            Intent().apply {
                                action = Intent.ACTION_GET_CONTENT
                                type = "image/*"
                            }.also {
                                if (isMultiple) {
                                    it.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                }
                            }, "Select Image"
                        )
                    )
                }
            }
        }
    }

    /**
     * Releases the drag listener and stops media reloads once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dragSelectTouchListener.onDestroy()
        mediaObserver?.let { context?.contentResolver?.unregisterContentObserver(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /** The cancel button, the back key or a tap outside closes the sheet without a pick. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Only cancellation reaches onClosed; deliveries close through dismissAllowingStateLoss,
        // which does not run onCancel.
        resultListener?.onClosed()
    }

    /**
     * Any failure creating the output URI or launching the camera is logged, and the sheet stays
     * open.
     */
    override fun onCameraClick() {
        try {
            val uri = MediaFiles.createCutoutUri(requireContext(), isVideo)
            cameraImageUri = uri
            if (isVideo) {
                captureVideoLauncher.launch(uri)
            } else {
                takePictureLauncher.launch(uri)
            }
        } catch (e: Exception) {
            Log.e("", "Cannot launch take photo intent: $e")
        }
    }

    /**
     * Camera results pass through the same agreement gate as grid picks.
     */
    override fun onPhotoCaptured(imageUri: Uri) {
        deliverImage(imageUri)
    }

    /**
     * Declining closes only the dialog; the pending pick is kept and the sheet stays open.
     */
    override fun onDisagree(fragment: DialogFragment, extra: Int) {
        fragment.dismissAllowingStateLoss()
    }
}
