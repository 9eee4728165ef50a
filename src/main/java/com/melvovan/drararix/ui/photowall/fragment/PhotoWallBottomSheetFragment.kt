/*
 * Shows a bottom-sheet photo picker with a strip of buckets and a four-column image grid. Both are
 * filled by observers on the view model's groups, first group and empty state once loadImages
 * runs. Picking a bucket swaps the grid's images and centers that bucket in its strip. In
 * multi-select mode a confirm button is shown and is enabled only while at least one image is
 * selected. A single image pick goes straight to the listener. Launch options travel in the
 * fragment arguments and are read in setupDialogWindow.
 */
package com.melvovan.drararix.ui.photowall.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnemex.baselib.base.ui.BaseBottomSheetDialogFragment
import com.melvovan.drararix.common.GridSpacingItemDecoration
import com.melvovan.drararix.databinding.BottomSheetPhotoWallBinding
import com.melvovan.drararix.ui.photowall.adapter.PhotoBucketAdapter
import com.melvovan.drararix.ui.photowall.adapter.PhotoWallAdapter
import com.melvovan.drararix.ui.photowall.vm.PhotoWallViewModel
import unnamed.CloseClickListener
import unnamed.ConfirmClickListener
import unnamed.DialogShowListener
import unnamed.EmptyObserver
import unnamed.FirstGroupObserver
import unnamed.GroupsObserver
import unnamed.PhotoBucketData
import unnamed.PhotoBucketSelectListener
import unnamed.PhotoWallActionListener
import unnamed.PhotoWallSelectionListener
import unnamed.setVisible

class PhotoWallBottomSheetFragment :
    BaseBottomSheetDialogFragment<BottomSheetPhotoWallBinding>(BottomSheetPhotoWallBinding::inflate),
    PhotoWallSelectionListener,
    PhotoBucketSelectListener {

    private val viewModel: PhotoWallViewModel by viewModels()
    private val bucketAdapter: PhotoBucketAdapter by lazy { PhotoBucketAdapter(this) }
    /**
     * Built lazily on first access and captures multiImages and maxSelectImages at that moment, so
     * both fields must already be read from the arguments by then. Later changes to them do not
     * reach the adapter.
     */
    private val photoWallAdapter: PhotoWallAdapter by lazy {
        PhotoWallAdapter(multiImages, this, maxSelectImages)
    }
    private var multiImages: Boolean = false
    private var maxSelectImages: Int = 0

    var listener: PhotoWallActionListener? = null

    companion object {
        /**
         * Both values go into the arguments bundle, so they survive fragment recreation.
         */
        fun newInstance(multiImages: Boolean, maxSelectImages: Int = 30): PhotoWallBottomSheetFragment {
            val fragment = PhotoWallBottomSheetFragment()
            fragment.arguments = bundleOf(
                "key_multi_images" to multiImages,
                "key_max_select_images" to maxSelectImages
            )
            return fragment
        }
    }

    fun getViewModel(): PhotoWallViewModel {
        return viewModel
    }

    fun getPhotoWallAdapter(): PhotoWallAdapter {
        return photoWallAdapter
    }

    override fun setupDialogWindow() {
        super.setupDialogWindow()
        multiImages = arguments?.getBoolean("key_multi_images", false) ?: false
        // With a non-null bundle that lacks the key, getInt returns 0. The fallback of 30 applies
        // only when there are no arguments at all.
        maxSelectImages = arguments?.getInt("key_max_select_images") ?: 30
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setVisible(binding.confirmLayout, multiImages)
        // Starts disabled because nothing is selected yet. onSelectedCountChanged turns it on once
        // the count exceeds zero.
        binding.confirmLayout.isEnabled = false
        binding.photoRecycler.apply {
            setHasFixedSize(true)
            addItemDecoration(GridSpacingItemDecoration())
            layoutManager = GridLayoutManager(context, 4)
            adapter = getPhotoWallAdapter()
        }
        binding.bucketsRecycler.adapter = bucketAdapter
        binding.closeIcon.setOnClickListener(CloseClickListener(this))
        binding.confirmLayout.setOnClickListener(ConfirmClickListener(this))
        getViewModel().groups.observe(this, GroupsObserver(this))
        getViewModel().firstGroup.observe(this, FirstGroupObserver(this))
        getViewModel().isEmpty.observe(this, EmptyObserver(this))
        getViewModel().loadImages()
    }

    override fun onSelectedCountChanged(count: Int) {
        binding.confirmLayout.isEnabled = count > 0
    }

    override fun onBucketSelected(view: View, bucketData: PhotoBucketData) {
        // update images
        getPhotoWallAdapter().updateImages(bucketData.images, bucketData.keepSelection)

        // scroll bucket to center
        val itemPosition = binding.bucketsRecycler.getChildLayoutPosition(view)
        // This is the offset from the strip's left edge that puts the tapped item's center at the
        // strip's center. For example, a 1080-pixel strip and a 200-pixel item give 540 − 100 =
        // 440.
        val scrollToPosition =
            binding.bucketsRecycler.width / 2 - view.width / 2
        val layoutManager = binding
            .bucketsRecycler
            .layoutManager as? LinearLayoutManager
        // If the strip uses any layout manager other than LinearLayoutManager, no scrolling
        // happens.
        layoutManager?.scrollToPositionWithOffset(itemPosition, scrollToPosition)
    }

    override fun onImageSelected(imageUri: Uri) {
        // Does nothing if no listener has been set.
        listener?.onImageConfirmed(this, imageUri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The show listener is attached only when the fragment actually has a dialog, since dialog
        // may be null.
        dialog?.let { it.setOnShowListener(DialogShowListener(it)) }
    }
}
