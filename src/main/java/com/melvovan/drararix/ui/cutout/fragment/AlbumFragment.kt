/*
 * Shows device photos grouped into buckets and passes a tapped image's URI to cutoutListener to
 * load as a background. initData sets up a four-column photo grid and the bucket list, and
 * observes the view model's groups, firstGroup and isEmpty. It then runs a permission request
 * whose grant callback calls loadImages, and the observers receive what that produces. Tapping a
 * bucket swaps the grid's images and scrolls the bucket list to center the tapped entry.
 */
package com.melvovan.drararix.ui.cutout.fragment

import android.Manifest
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnemex.baselib.base.ui.BaseFragment
import com.melvovan.drararix.common.GridSpacingItemDecoration
import com.melvovan.drararix.databinding.FragmentAlbumBinding
import com.melvovan.drararix.ui.photowall.adapter.PhotoBucketAdapter
import com.melvovan.drararix.ui.photowall.adapter.PhotoWallAdapter
import com.melvovan.drararix.ui.photowall.vm.PhotoWallViewModel
import unnamed.CutoutListener
import unnamed.DeniedDefaults
import unnamed.FirstGroupObserver
import unnamed.GroupsObserver
import unnamed.IsEmptyObserver
import unnamed.PermissionCallback
import unnamed.PermissionRequest
import unnamed.PhotoBucket
import unnamed.PhotoBucketListener
import unnamed.PhotoWallListener
import unnamed.RationaleDefaults
import unnamed.SpecialPermissions
import unnamed.visible
import java.util.LinkedHashSet

class AlbumFragment : BaseFragment<FragmentAlbumBinding>(FragmentAlbumBinding::inflate),
    PhotoWallListener, PhotoBucketListener {

    var cutoutListener: CutoutListener? = null
    private val photoWallViewModel: PhotoWallViewModel by viewModels()

    private val bucketAdapter: PhotoBucketAdapter by lazy { PhotoBucketAdapter(this) }
    private val photoWallAdapter: PhotoWallAdapter by lazy { PhotoWallAdapter(false, this, 0) }

    override fun initData(savedInstanceState: Bundle?) {
        binding.photoRecycler.apply {
            addItemDecoration(GridSpacingItemDecoration())
            layoutManager = GridLayoutManager(context, 4)
            adapter = photoWallAdapter
        }

        binding.bucketsRecycler.adapter = bucketAdapter

        // Each of the three view model streams gets its own observer, with this fragment as the
        // lifecycle owner.
        photoWallViewModel.groups.observe(
            this@AlbumFragment,
            GroupsObserver(this@AlbumFragment)
        )
        photoWallViewModel.firstGroup.observe(
            this@AlbumFragment,
            FirstGroupObserver(this@AlbumFragment)
        )
        photoWallViewModel.isEmpty.observe(
            this@AlbumFragment,
            IsEmptyObserver(this@AlbumFragment)
        )

        // Picks the read permission by API level, e.g. a device on API 34 asks only for
        // READ_MEDIA_IMAGES, while API 30 asks for WRITE_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= 33) listOf(Manifest.permission.READ_MEDIA_IMAGES)
        else listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val onGranted: () -> Unit = {
            photoWallViewModel.loadImages()
        }
        val onDenied: () -> Unit = {
            binding.emptyTv.visible(true)
        }
        // LinkedHashSet keeps the request order and drops duplicates.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val osVersion = Build.VERSION.SDK_INT
        val targetSdkVersion = requireContext().applicationInfo.targetSdkVersion
        // Each permission goes to exactly one set, depending on whether
        // SpecialPermissions.permissions lists it.
        for (permission in permissions) {
            if (SpecialPermissions.permissions.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        // Background location is requested like a normal permission on API 29, and on API 30 when targeting below 30
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
            && (osVersion == 29 || osVersion == 30 && targetSdkVersion < 30)
        ) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        // The default rationale and denial handlers are attached before request is called.
        val permissionRequest = PermissionRequest(null, this@AlbumFragment, normalPermissions, specialPermissions)
        permissionRequest.rationaleCallback = RationaleDefaults
        permissionRequest.deniedCallback = DeniedDefaults
        // On grant, onGranted runs and triggers photoWallViewModel.loadImages.
        permissionRequest.request(PermissionCallback(onGranted, this@AlbumFragment))
    }

    override fun onBucketClick(view: View, bucketData: PhotoBucket) {
        // The grid is replaced with the tapped bucket's images, and its showCheck flag is passed
        // along with them.
        photoWallAdapter.updateImages(bucketData.images, bucketData.showCheck)
        val bucketPos = binding.bucketsRecycler.getChildLayoutPosition(view)
        // Offset that centers the item, e.g. a 1080 px wide list and a 200 px item give 540 - 100
        // = 440 px from the start edge. The scroll is skipped if the layout manager is not a
        // LinearLayoutManager.
        val scrollPos = binding.bucketsRecycler.width / 2 - view.width / 2
        (binding.bucketsRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
            bucketPos,
            scrollPos
        )
    }

    override fun onPageChanged(position: Int) {
    }

    override fun onImageUriSelected(imageUri: Uri) {
        // The URI is forwarded unchanged, and nothing happens when no listener is set.
        cutoutListener?.loadBackgroundImage(imageUri)
    }

}
