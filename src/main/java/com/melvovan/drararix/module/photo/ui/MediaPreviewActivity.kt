/*
 * Shows the list held in the static pendingImages in a ViewPager2 with a 1-based page counter.
 * When continue is pressed, it returns the Uri of the current page as an OK result. The list must
 * be assigned before this screen starts, because initView reads it once. The page callback reads
 * it again on every swipe.
 */
package com.melvovan.drararix.module.photo.ui

import photo.picker.listeners.PhotoPreviewBinder
import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.photo.R
import com.melvovan.drararix.module.photo.databinding.ActivityMediaPreviewBinding

import app.providers.ActivityNavigator

@SuppressLint("SetTextI18n")
class MediaPreviewActivity : BaseActivity<ActivityMediaPreviewBinding>(ActivityMediaPreviewBinding::inflate),
    View.OnClickListener {

    companion object {
        @JvmField
        var pendingImages: ArrayList<Uri>? = null
    }

    val adapter: PhotoPreviewBinder by lazy {
        PhotoPreviewBinder()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = adapter
        binding.clickListener = this

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Position is zero-based, so index 2 of 5 images shows "3/5". When there is no list,
            // the label is left unchanged.
            override fun onPageSelected(position: Int) {
                val images = pendingImages ?: return
                binding.numberTv.text = "${position + 1}/${images.size}"
            }
        })

        // The starting page comes from the "key_position" extra and defaults to the first page. It
        // is applied without animation.
        var currentPosition = intent.getIntExtra("key_position", 0)

        val images = pendingImages
        if (images != null) {
            adapter.submitList(images)
            binding.viewPager.setCurrentItem(currentPosition, false)
            binding.numberTv.text = "${currentPosition + 1}/${images.size}"
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.backIv -> ActivityNavigator.finishActivity(this)
            R.id.continueBtn -> {
                // getOrNull yields null when the pager index is past the end of the list. In that
                // case the button neither sets a result nor closes the screen.
                val contentUri = adapter.items.getOrNull(binding.viewPager.currentItem) as Uri?
                if (contentUri != null) {
                    setResult(RESULT_OK, intent.putExtra("key_image_uri", contentUri))
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static list once the screen finishes stops it outliving this screen.
        if (isFinishing) {
            pendingImages = null
        }
    }
}
