/*
 * Shows the device's photos in a grid next to a bucket list so the user can pick an image for the
 * cutout. initView sets up both lists, binds the view model's photo, empty-state and bucket
 * LiveData, and then starts a read-permission request. Its callback either loads the photos or
 * shows the empty text. Clicking an item selects it in photoWallAdapter and scrolls the bucket
 * list to center it. A chosen image's Uri goes to presenter, which must be set from outside.
 */
package com.melvovan.drararix.module.cutout.ui.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.core.state.d_2
import androidx.constraintlayout.core.state.f_2
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.permissionx.guolindev.request.PermissionBuilder
import com.melvovan.drararix.lib.common.ext.setVisible
import com.melvovan.drararix.lib.common.ui.BaseFragment
import com.melvovan.drararix.module.cutout.databinding.CutoutAlbumFragmentBinding
import com.melvovan.drararix.module.cutout.ui.PhotoWallDataObserver
import com.melvovan.drararix.module.photo.vm.PhotoWallViewModel
import decoration.GridSpacingItemDecoration
import editor.CutoutEditListener
import observer.FragmentLiveDataObserver
import permissioncallback.PermissionCallback
import permissionconfig.PermissionConstants
import photodata.PhotoItem
import photowall.BucketAdapter
import photowall.PhotoWallAdapter
import photowall.PhotoWallCallback
import photowall.PhotoWallPageListener

class AlbumFragment : BaseFragment<CutoutAlbumFragmentBinding>(CutoutAlbumFragmentBinding::inflate), PhotoWallCallback, PhotoWallPageListener {

    companion object {
        const val INITIAL_POSITION = 0
    }

    var presenter: CutoutEditListener? = null

    /**
     * Scoped to this fragment, so it lives only as long as the fragment does.
     */
    val viewModel by viewModels<PhotoWallViewModel>()

    private val bucketAdapter by lazy {
        BucketAdapter(this@AlbumFragment)
    }
    val photoWallAdapter by lazy {
        PhotoWallAdapter(false, this@AlbumFragment, 0)
    }

    override fun onPhotoItemClick(itemView: View, photoItem: PhotoItem) {
        // Selection is tracked by the item's page and index, not by its position in the adapter.
        photoWallAdapter.selectItem(photoItem.page, photoItem.index)

        // keep the clicked bucket centered in the list
        val index = binding.bucketList.getChildLayoutPosition(itemView)
        // Example: a list 1080 wide and an item 200 wide give 540 - 100 = 440, which puts the
        // item's center at 540, the middle of the list.
        val offset = binding.bucketList.width / 2 - itemView.width / 2

        // With any other layout manager, the selection above still applies but no scroll happens.
        val layoutManager = binding.bucketList.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(index, offset)
    }

    override fun onImageSelected(imageUri: Uri) {
        // Dropped silently when presenter is null.
        presenter?.onPhotoSelected(imageUri)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.photoWall.addItemDecoration(GridSpacingItemDecoration())
        // Four columns.
        binding.photoWall.layoutManager = GridLayoutManager(binding.photoWall.context, 4)
        binding.photoWall.adapter = photoWallAdapter

        binding.bucketList.adapter = bucketAdapter

        // Each LiveData uses this fragment as its lifecycle owner.
        viewModel.photoList.observe(this, AlbumDataObserver(this, 0))
        viewModel.emptyState.observe(this, FragmentLiveDataObserver(this, 2))
        viewModel.buckets.observe(this, PhotoWallDataObserver(this, 1))

        // API 33 and up ask for READ_MEDIA_IMAGES, and older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= 33) listOf("android.permission.READ_MEDIA_IMAGES")
        else listOf("android.permission.WRITE_EXTERNAL_STORAGE")
        // LinkedHashSet keeps the request order and drops duplicates.
        val normalPermissions = LinkedHashSet<String>()
        val specialPermissions = LinkedHashSet<String>()
        val osVersion = Build.VERSION.SDK_INT
        // Read here only for the background-location rule below.
        val targetSdkVersion = requireContext().applicationInfo.targetSdkVersion
        for (permission in permissions) {
            // Permissions listed in PermissionConstants.specialPermissions are requested
            // separately from the normal ones.
            if (PermissionConstants.specialPermissions.contains(permission)) {
                specialPermissions.add(permission)
            } else {
                normalPermissions.add(permission)
            }
        }
        // background location is requested as a normal permission on Android 10, and on Android 11 below target 30
        if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
            && (osVersion == 29 || osVersion == 30 && targetSdkVersion < 30)
        ) {
            specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION")
            normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
        }
        // The builder takes both sets, with null as its first argument.
        val builder = PermissionBuilder(null, this, normalPermissions, specialPermissions)
        builder.q = f_2.c
        builder.r = d_2.f
        // The first lambda loads photos through the view model, and the second only reveals
        // emptyTv.
        builder.e(
            PermissionCallback({
                viewModel.loadPhotos(requireContext())
            }, {
                binding.emptyTv.setVisible(true)
            }, this)
        )
    }

    /**
     * Position changes are ignored here.
     */
    override fun onPositionChanged(position: Int) {
    }
}
