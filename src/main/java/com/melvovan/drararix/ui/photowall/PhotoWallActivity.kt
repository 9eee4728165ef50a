/*
 * Shows the device's images in a four-column grid, grouped into horizontal bucket chips, and hands
 * a picked image either to CutoutActivity or back to the caller as the activity result.
 * setStatusBarTransparent reads the intent extras into photoFrom and multiImages. initView wires
 * both lists, asks for storage permission before the view model loads images, and registers a
 * MediaStore observer that reloads on every change. afterCreate attaches the view model's LiveData
 * to observers. Picking a bucket swaps the grid's images and scrolls the chip to the middle.
 * onDestroy unregisters the MediaStore observer.
 */
package com.melvovan.drararix.ui.photowall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.database.ContentObserver
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.event.CutoutSuccessEvent
import com.melvovan.drararix.R
import com.melvovan.drararix.common.GridSpacingItemDecoration
import com.melvovan.drararix.databinding.ActivityPhotoWallBinding
import com.melvovan.drararix.ui.cutout.CutoutActivity
import com.melvovan.drararix.ui.photowall.adapter.PhotoBucketAdapter
import com.melvovan.drararix.ui.photowall.adapter.PhotoWallAdapter
import com.melvovan.drararix.ui.photowall.vm.PhotoWallViewModel
import unnamed.AppLog
import unnamed.BucketListener
import unnamed.Bus
import unnamed.ContentChangeObserver
import unnamed.CutoutSuccessObserver
import unnamed.EmptyObserver
import unnamed.FirstGroupObserver
import unnamed.GroupsObserver
import unnamed.PhotoBucket
import unnamed.PhotoWallListener
import unnamed.finishActivity
import unnamed.setVisible
import unnamed.startActivityWithBundle

class PhotoWallActivity : BaseActivity<ActivityPhotoWallBinding>(ActivityPhotoWallBinding::inflate),
    PhotoWallListener,
    View.OnClickListener,
    BucketListener {

    val viewModel by viewModels<PhotoWallViewModel>()
    var multiImages = false
    val bucketAdapter by lazy { PhotoBucketAdapter(this) }
    /**
     * Lazy, so multiImages is captured at first access (initView assigning the grid adapter); a
     * value set after that never reaches the adapter.
     */
    val photoWallAdapter by lazy { PhotoWallAdapter(multiImages, this, 0) }
    var contentObserver: ContentObserver? = null
    /**
     * Stays -1 when the intent has no extras, which sends picks down the result branch of
     * onImageSelected.
     */
    var photoFrom = -1

    override fun onImageSelected(imageUri: Uri) {
        // Only a photoFrom of exactly 160 opens CutoutActivity, with cutout source 0, and this
        // activity stays open; every other value returns the URI with RESULT_OK and finishes.
        if (photoFrom == 160) {
            val bundle = bundleOf(
                "key_image_uri" to imageUri,
                "key_cutout_from" to 0
            )

            startActivityWithBundle(CutoutActivity::class.java, bundle)
        } else {
            val intent = Intent()
            intent.putExtra("key_image_uri", imageUri)
            setResult(Activity.RESULT_OK, intent)
            finishActivity()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        binding.viewModel = viewModel
        binding.recycler.addItemDecoration(GridSpacingItemDecoration())
        // The span count of 4 must match the divide-by-4 row and item-size arithmetic in
        // PhotoWallAdapter.
        binding.recycler.layoutManager = GridLayoutManager(binding.recycler.context, 4)
        binding.recycler.adapter = photoWallAdapter
        binding.recycler.setHasFixedSize(true)
        binding.bucketsRecycler.adapter = bucketAdapter

        // Images load only after the permission is granted; on refusal nothing loads and the empty
        // text is shown instead.
        requestAppPermissions(
            permissions = listOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            requestSuccess = {
                viewModel.loadImages()
            },
            requestFailure = {
                binding.emptyTv.setVisible(true)
            })
        // Every change under external images reloads the whole list; passing true for descendants
        // also covers changes to single image URIs.
        val observer = ContentChangeObserver({
            viewModel.loadImages()
        }, Handler())
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
        // Kept so onDestroy can unregister the same instance; without that the resolver keeps
        // calling into a destroyed activity.
        contentObserver = observer

        // Observed with this activity as lifecycle owner, so delivery stops once it is destroyed.
        Bus.get(CutoutSuccessEvent::class.java.name, CutoutSuccessEvent::class.java)
            .observe(this, CutoutSuccessObserver(this))
    }

    override fun setStatusBarTransparent() {
        super.setStatusBarTransparent()
        intent?.extras?.let {
            // getInt yields 0, not -1, if the extras exist but lack this key.
            photoFrom = it.getInt("key_photo_from")
            multiImages = it.getBoolean("key_multi_images", false)
        }

        AppLog.log(TAG, "photoFrom: $photoFrom")
    }

    override fun afterCreate() {
        viewModel.groups.observe(this, GroupsObserver(this))
        viewModel.firstGroup.observe(this, FirstGroupObserver(this))
        viewModel.isEmpty.observe(this, EmptyObserver(this))
    }

    override fun onBucketSelected(view: View, bucketData: PhotoBucket) {
        photoWallAdapter.updateImages(bucketData.images, bucketData.keepSelection)
        // Centres the tapped chip: with a list width of 1080 and a chip width of 200, the offset
        // is 540 - 100 = 440, so the chip's middle lands at 540.
        val position = binding.bucketsRecycler.getChildLayoutPosition(view)
        val offset = binding.bucketsRecycler.width / 2 - view.width / 2
        (binding.bucketsRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            position,
            offset
        )
    }

    override fun onBucketScrolled(index: Int) {
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.backIv) {
            finishActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //注销内容观察者
        contentObserver?.let {
            contentResolver.unregisterContentObserver(it)
        }
    }
}
