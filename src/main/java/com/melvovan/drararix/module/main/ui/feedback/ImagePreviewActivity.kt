/*
 * Shows a full-screen pager over the images passed by FeedbackActivity and opens on the tapped
 * one; the close button finishes the screen.
 */
package com.melvovan.drararix.module.main.ui.feedback

import app.editlist.ImagePreviewAdapter
import android.os.Bundle
import android.view.View
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.main.R
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.module.main.databinding.ActivityImagePreviewBinding

class ImagePreviewActivity : BaseActivity<ActivityImagePreviewBinding>(ActivityImagePreviewBinding::inflate),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        if (intent == null) {
            return
        }
        // If the list extra is missing, the pager gets no adapter; if the position is missing, it
        // falls back to the first image.
        val images = intent.getParcelableArrayListExtra<ImageBean>("key_image_uri_list") ?: return
        val currentImageIndex = intent?.getIntExtra("key_image_position", 0) ?: 0

        val imagePreviewAdapter = ImagePreviewAdapter()
        binding.viewPager.adapter = imagePreviewAdapter
        if (images.isNotEmpty()) {
            imagePreviewAdapter.images.addAll(images)
            imagePreviewAdapter.notifyDataSetChanged()
        }
        // Jumps to the position without animation; with position 2 the pager opens directly on the
        // third image.
        binding.viewPager.setCurrentItem(currentImageIndex, false)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.closeIv) {
            finish()
        }
    }
}
