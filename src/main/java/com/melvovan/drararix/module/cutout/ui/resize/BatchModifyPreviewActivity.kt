package com.melvovan.drararix.module.cutout.ui.resize

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchModifyPreviewBinding
import app.cutout.resize.BatchPreviewLayoutListener
import app.cutout.support.CropMode
import app.cutout3.CutoutSession
import imageutil.BitmapUtils
import app.providers.ActivityNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Previews one image cropped to the given CutSize and CropMode. On back it hands the cropped
 * bitmap to the caller through CutoutSession.
 */
class BatchModifyPreviewActivity :
    BaseActivity<CutoutActivityBatchModifyPreviewBinding>(CutoutActivityBatchModifyPreviewBinding::inflate),
    View.OnClickListener {
    private var uuid: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        uuid = intent.getStringExtra("uuid")
        val uri: Uri? = intent.getParcelableExtra("imageUri")
        val cutSize: CutSize? = intent.getParcelableExtra("cutSize")
        val cropMode: CropMode? =
            intent.getSerializableExtra("cropMode") as? CropMode

        // All three extras are required. If any is missing the screen closes before any layout or
        // decoding work.
        if (uri == null || cutSize == null || cropMode == null) {
            ActivityNavigator.finishActivity(this)
            return
        }

        // If the root is already laid out, the extra space is applied now: the title gets taller
        // by statusBarInset and gains it as top padding, and the crop view's bottom margin grows by
        // bottomBarInset. Otherwise a layout listener handles it later.
        if (binding.root.isLaidOut && !binding.root.isLayoutRequested) {
            val layoutParams = binding.titleLayout.layoutParams
            layoutParams.height = layoutParams.height + statusBarInset
            binding.titleLayout.layoutParams = layoutParams

            binding.titleLayout.updatePadding(top = statusBarInset)

            val cropViewParams = binding.cropImageView.layoutParams as ViewGroup.MarginLayoutParams
            cropViewParams.bottomMargin = cropViewParams.bottomMargin + bottomBarInset
            binding.cropImageView.layoutParams = cropViewParams
        } else {
            binding.root.addOnLayoutChangeListener(BatchPreviewLayoutListener(this))
        }

        lifecycleScope.launch {
            // Decoding runs on the IO dispatcher. setBitmap then runs back on the main thread,
            // where lifecycleScope launched the coroutine.
            val bitmap: Bitmap = withContext(Dispatchers.IO) {
                BitmapUtils.decodeSampledBitmap(this@BatchModifyPreviewActivity, uri, 4096, 4)
            } ?: return@launch

            binding.cropImageView.setBitmap(bitmap, cutSize.width, cutSize.height, cropMode)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                // The bitmap goes through the shared holder, not the Intent. Only the uuid is
                // returned, so the caller can match the result to its item.
                CutoutSession.getInstance().bitmap = binding.cropImageView.croppedImage
                val intent = Intent()
                intent.putExtra("uuid", uuid)
                setResult(Activity.RESULT_OK, intent)
                ActivityNavigator.finishActivity(this)
            }
        }
    }

    // Insets are applied to the title and crop views in initView instead.
    override fun onWindowInsetsApplied(insets: Insets) {}
}
