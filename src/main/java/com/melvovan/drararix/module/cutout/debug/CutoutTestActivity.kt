/*
 * Debug screen for trying the cutout flows from picked images. Each button gets a pick listener
 * built with this activity, and the activity also serves as the picker callback. A single chosen
 * image opens CutoutActivity and a multi-image pick opens LorroVexActivity.
 */
package com.melvovan.drararix.module.cutout.debug

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutTestActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import app.cutout.debug.CutoutTestImagePickClickListener
import app.cutout.debug.CutoutTestImagePickFlaggedClickListener
import app.cutout.debug.FragmentAttachListener
import app.providers.ActivityNavigator
import app.dialog2.ImagePickerCallback
import app.photowall.PhotoWallSheet

class CutoutTestActivity :
    BaseActivity<CutoutTestActivityBinding>(CutoutTestActivityBinding::inflate),
    ImagePickerCallback {

    override fun initView(savedInstanceState: Bundle?) {
        binding.cutoutImageBtn.setOnClickListener(
            CutoutTestImagePickClickListener(this),
        )

        // Multi-image pick leads to LorroVexActivity via onImagesSelected.
        binding.lorroVexBtn.setOnClickListener(
            CutoutTestImagePickFlaggedClickListener(this)
        )

        // This is registered in initView, so fragments attached after it, such as a picker sheet,
        // are seen by FragmentAttachListener.
        supportFragmentManager.addFragmentOnAttachListener(
            FragmentAttachListener(this)
        )
    }

    override fun onImageSelected(dialog: PhotoWallSheet, uri: Uri, tabId: Int) {
        // Dismissal allows state loss, so it does not throw if the activity's state was already
        // saved.
        dialog.dismissAllowingStateLoss()
        // tabId is ignored here, and the extra key "key_image_uri" must match the key
        // CutoutActivity reads.
        ActivityNavigator.start(
            this,
            CutoutActivity::class.java,
            bundleOf(Pair("key_image_uri", uri))
        )
    }

    override fun onImagesSelected(
        dialog: PhotoWallSheet,
        uriList: ArrayList<Uri>,
        tabId: Int
    ) {
        dialog.dismissAllowingStateLoss()
        ActivityNavigator.start(
            this,
            LorroVexActivity::class.java,
            bundleOf(Pair("key_multi_images", uriList)),
        )
    }

    /**
     * Closing the sheet without a choice does nothing.
     */
    override fun onClosed() {
    }
}
