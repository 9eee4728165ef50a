/*
 * Previews an enhanced image from AppStateHolder's enhanceItem in a zipper view, over a background
 * decoded from the item's source URI. Back simply closes the screen. Delete returns the item's
 * index under "key_delete_position" with RESULT_OK. onDestroy clears the shared enhanceItem, so
 * the item lasts only as long as this screen.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityEnhancePreviewBinding
import app.enhance.PhotoEnhanceViewModel
import files.getFileExtension
import imaging.BitmapProcessor
import imageutil.BitmapUtils
import app.providers.ActivityNavigator
import cutout.repository.AppStateHolder
import app.cutout.support.ZipperPostRunnable

class EnhancePreviewActivity :
    BaseActivity<CutoutActivityEnhancePreviewBinding>(CutoutActivityEnhancePreviewBinding::inflate),
    View.OnClickListener {

    private val viewModel by viewModels<PhotoEnhanceViewModel>()
    /**
     * Stays -1 until initView reads item.index, and remains -1 if initView finishes early.
     */
    var imageIndex: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        val item = AppStateHolder.getInstance().enhanceItem
        val enhancedBitmap = item?.enhancedBitmap
        // A missing item or enhanced bitmap ends the screen before any view is set up.
        if (item == null || enhancedBitmap == null) {
            finish()
            return
        }

        imageIndex = item.index
        val uri = item.uri
        binding.zipperView.apply {
            previewBitmap = enhancedBitmap
            // post defers ZipperPostRunnable until the view's message queue runs it, after the
            // current setup pass.
            post(ZipperPostRunnable(this, uri, enhancedBitmap))
        }

        // Creates the view model
        viewModel
        try {
            // A null decode throws into the catch below, so contentFrame keeps no generated
            // background.
            var bitmap = BitmapUtils.createLimitSizeBitmap(uri, 800, 4)
                ?: throw Exception("createLimitSizeBitmap error")
            // For a ".png" extension in any case, the bitmap is drawn onto a same-size ARGB_8888
            // canvas filled white, so transparent areas are white before BitmapProcessor sees
            // them.
            if (getFileExtension(this, uri).equals(".png", true)) {
                val targetBitmap = Bitmap.createBitmap(
                    bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(targetBitmap)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(bitmap, 0f, 0f, null)
                bitmap = targetBitmap
            }
            bitmap = BitmapProcessor.process(bitmap)
            binding.contentFrame.background = BitmapDrawable(resources, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                ActivityNavigator.close(this)
            }

            R.id.deleteIv -> {
                val result = Intent()
                result.putExtra("key_delete_position", imageIndex)
                setResult(RESULT_OK, result)
                ActivityNavigator.close(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here runs after super.onDestroy, so the item stays readable until this activity
        // is destroyed.
        AppStateHolder.getInstance().enhanceItem = null
    }
}
