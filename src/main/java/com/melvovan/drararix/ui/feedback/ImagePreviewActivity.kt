/*
 * Shows the images sent by FeedbackActivity in a pager, opening at the tapped position, and closes
 * when the close icon is tapped.
 */
package com.melvovan.drararix.ui.feedback

import android.os.Bundle
import android.view.View
import com.pelnemex.baselib.base.ui.BaseActivity
import com.melvovan.drararix.R
import com.melvovan.drararix.data.ImageBean
import com.melvovan.drararix.databinding.ActivityImagePreviewBinding
import com.melvovan.drararix.ui.feedback.FeedbackActivity.Companion.DEFAULT_VALUE
import com.melvovan.drararix.ui.feedback.adapter.ImagePreviewAdapter
import unnamed.DimensionUtils

class ImagePreviewActivity : BaseActivity<ActivityImagePreviewBinding>(ActivityImagePreviewBinding::inflate),
    View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        // Set before the early return, so the close button still works when no list arrives.
        binding.clickListener = this
        // With no list extra, the pager is left without an adapter.
        val imageList = intent?.getParcelableArrayListExtra<ImageBean>("key_image_uri_list") ?: return
        // If the position extra is missing, the pager starts at DEFAULT_VALUE.
        val startIndex = intent?.getIntExtra("key_image_position", DEFAULT_VALUE) ?: DEFAULT_VALUE
        val adapter = ImagePreviewAdapter()
        binding.viewPager.adapter = adapter
        if (imageList.isNotEmpty()) {
            adapter.images.addAll(imageList)
            adapter.notifyDataSetChanged()
        }
        // Passing false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(startIndex, false)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.closeIv) {
            DimensionUtils.finishPage(this)
        }
    }
}
