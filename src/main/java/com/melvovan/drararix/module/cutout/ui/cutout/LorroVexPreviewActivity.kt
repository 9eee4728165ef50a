package com.melvovan.drararix.module.cutout.ui.cutout

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchPreviewActivityBinding
import app.providers.ActivityNavigator
import app.cutout3.CutoutSession

class LorroVexPreviewActivity :
    BaseActivity<CutoutBatchPreviewActivityBinding>(CutoutBatchPreviewActivityBinding::inflate),
    View.OnClickListener {
    private var deletePosition = ""

    override fun initView(savedInstanceState: Bundle?) {
        // The caller hands over the item to preview through the shared holder
        val cutoutResult = CutoutSession.getInstance().cutoutResult ?: run {
            // With no item there is nothing to preview, and the return skips the binding setup.
            finish()
            return
        }
        // The record's extra is its batch item's id; a missing one becomes an empty string, which is what the
        // delete result then carries.
        deletePosition = cutoutResult.extra ?: ""
        binding.clickListener = this
        // Kept until the screen closes, so a recreated screen reads it again; both ways out clear it,
        // so a later screen is never handed the same item.
    }

    override fun navigateBack() {
        finishWithResult()
    }

    private fun finishWithResult() {
        CutoutSession.getInstance().cutoutResult = null
        val intent = Intent().apply {
            // Back, by gesture or icon, reports whether layers changed.
            putExtra("key_image_layer_changed", binding.cutoutView.hasLayerChanged)
        }
        setResult(RESULT_OK, intent)
        ActivityNavigator.close(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                finishWithResult()
            }

            R.id.deleteIv -> {
                CutoutSession.getInstance().cutoutResult = null
                val resultIntent = Intent()
                resultIntent.putExtra("key_delete_position", deletePosition)
                setResult(RESULT_OK, resultIntent)
                ActivityNavigator.close(this)
            }
        }
    }
}
