package com.melvovan.drararix.ui.cutout

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelnemex.baselib.base.ui.BaseActivity
import com.pelnemex.baselib.common.manager.TransformManager
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.ActivityLorroVexPreviewBinding
import unnamed.RecordRestoreRunnable
import unnamed.finishWithAnimation

class LorroVexPreviewActivity :
    BaseActivity<ActivityLorroVexPreviewBinding>(ActivityLorroVexPreviewBinding::inflate),
    View.OnClickListener {

    private var position: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Without a transformer handed over there is nothing to show, so the screen closes at
        // once.
        val info = TransformManager.getInstance().transformer ?: run {
            finish()
            return
        }

        position = info.index
        binding.clickListener = this
        binding.cutoutView.apply {
            // State 1: the item is shown as a finished cutout
            loadingState = 1
            pendingLayers.clear()
            post(RecordRestoreRunnable(this, info, true))
        }
        // The transformer is kept until the screen closes, so a recreated screen reads it again;
        // finishWithResult replaces it and delete clears it, so a later screen does not pick up
        // this stale one.
    }

    private fun finishWithResult() {
        // The edited item goes back through TransformManager; the intent only carries the
        // layer-changed flag.
        TransformManager.getInstance().transformer = binding.cutoutView.buildCutoutInfo(position)
        Intent().also {
            it.putExtra(
                "key_image_layer_changed",
                binding.cutoutView.shouldClose
            )
            setResult(RESULT_OK, it)
        }
        finishWithAnimation()
    }


    override fun onBackPressed() {
        // Back behaves like the back icon and returns the edited item.
        finishWithResult()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> finishWithResult()
            R.id.deleteIv -> {
                TransformManager.getInstance().transformer = null
                val intent = Intent().apply {
                    // Delete returns only the position and leaves the transformer unset.
                    putExtra("key_delete_position", position)
                }
                setResult(RESULT_OK, intent)
                finishWithAnimation()
            }
        }
    }
}
