/*
 * Bottom-sheet photo picker that shows a four-column grid of photos and a bucket list, both fed by
 * LiveData from PhotoWallViewModel once loadImages starts. Its options arrive as fragment
 * arguments written by newInstance and read back in readArguments, which must run before the lazy
 * photo adapter is first touched. Selection state lives in PhotoWallAdapter, which calls back into
 * this fragment to toggle the confirm button and to hand over a chosen Uri. That Uri is forwarded
 * with extraType to the OnImagePickedListener.
 */
package com.melvovan.drararix.module.photo.fragment

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.BucketAdapter
import adapter.PhotoWallAdapter
import adapter.PhotoWallCallback
import adapter.PhotoWallPageListener
import com.melvovan.drararix.lib.common.ext.setVisible
import com.melvovan.drararix.lib.common.ui.BaseBindingFragment
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.databinding.BottomSheetPhotoWallBinding
import com.melvovan.drararix.module.photo.vm.PhotoWallViewModel
import decoration.GridSpacingItemDecoration
import model.PhotoItem

class PhotoWallBottomSheetFragment :
    BaseBindingFragment<BottomSheetPhotoWallBinding>(BottomSheetPhotoWallBinding::inflate),
    PhotoWallCallback, PhotoWallPageListener {

    private var multiImages: Boolean = false
    private var maxSelectImages: Int = 0
    private var extraType: Int = 0

    private val viewModel: PhotoWallViewModel by viewModels()

    private val bucketAdapter: BucketAdapter by lazy {
        BucketAdapter(this)
    }

    /**
     * Because this is lazy, multiImages and maxSelectImages are captured when it is first
     * accessed. Later changes to those fields do not reach the adapter.
     */
    private val photoWallAdapter: PhotoWallAdapter by lazy {
        PhotoWallAdapter(multiImages, this, maxSelectImages)
    }

    private var listener: OnImagePickedListener? = null

    override fun onSelectedCountChanged(count: Int) {
        // Confirm stays disabled until at least one photo is selected. The selectedCount observer
        // applies the same rule.
        binding.confirmLayout.isEnabled = count > 0
    }

    override fun onItemClick(view: View, item: PhotoItem) {
        photoWallAdapter.selectItem(
            id = item.id,
            imageUri = item.uri
        )
        // scroll the clicked item to the middle of the bucket list
        val centerPos: Int = binding.bucketRv.getChildLayoutPosition(view)
        // This offset puts the clicked view's centre at the list's centre. For example, a 1080 px
        // list and a 200 px view give an offset of 440.
        val offset: Int = binding.bucketRv.width / 2 - view.width / 2
        val layoutManager = binding.bucketRv.layoutManager
        if (layoutManager is LinearLayoutManager) {
            layoutManager.scrollToPositionWithOffset(centerPos, offset)
        }
    }

    /**
     * This does not dismiss the sheet itself. The fragment is passed along so the listener can
     * close it.
     */
    override fun onImageChosen(imageUri: Uri) {
        listener?.onImagePicked(
            dialogFragment = this,
            imageUri = imageUri,
            extraType = extraType
        )
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.confirmLayout.setVisible(multiImages)
        binding.tipsTv.text =
            String.format(getString(R.string.key_max_select_images), maxSelectImages)

        // Confirm starts disabled and is enabled only when a selected count above zero is
        // reported.
        binding.confirmLayout.isEnabled = false
        binding.photoRv.setHasFixedSize(true)
        binding.photoRv.addItemDecoration(GridSpacingItemDecoration())
        // The grid uses four columns, with spacing added by GridSpacingItemDecoration.
        binding.photoRv.layoutManager = GridLayoutManager(binding.photoRv.context, 4)
        binding.photoRv.adapter = photoWallAdapter
        binding.bucketRv.adapter = bucketAdapter
        binding.backIv.setOnClickListener {
            dismiss()
        }
        binding.confirmLayout.setOnClickListener {
            photoWallAdapter.invokeClickCallback()
        }

        viewModel.selectedCount.observe(this) { count ->
            binding.confirmLayout.isEnabled = count > 0
        }
        viewModel.photos.observe(this) { photos ->
            photoWallAdapter.submitList(photos)
        }
        viewModel.buckets.observe(this) { buckets ->
            bucketAdapter.submitList(buckets)
        }
        // Loading starts after all three observers are registered, and they push each result into
        // the adapters and the confirm button.
        viewModel.loadImages(requireContext())
    }

    override fun readArguments() {
        super.readArguments()
        multiImages = arguments?.getBoolean("key_multi_images", false) ?: false
        // Bundle.getInt returns 0 for a missing key, so 30 is used only when arguments is null.
        // newInstance always writes this key.
        maxSelectImages = arguments?.getInt("key_max_select_images")
            ?: 30
        extraType = arguments?.getInt("key_extra_type") ?: 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.let { it.setOnShowListener(PhotoWallShowListener(it)) }
    }

    fun setListener(listener: OnImagePickedListener?) {
        this.listener = listener
    }

    companion object {
        /**
         * The keys written here must match the ones read in readArguments. Defaults are 30 images
         * and extra type 0.
         */
        fun newInstance(
            multiImages: Boolean,
            maxSelectImages: Int = 30,
            extraType: Int = 0
        ): PhotoWallBottomSheetFragment {
            val fragment = PhotoWallBottomSheetFragment()
            val bundle = bundleOf(
                "key_multi_images" to multiImages,
                "key_max_select_images" to maxSelectImages,
                "key_extra_type" to extraType
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
