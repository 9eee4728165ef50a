/*
 * Previews one item taken from the shared LorroVexCache slot in a cutout view, then returns a
 * result to the caller. initView finishes at once if the slot is empty. Both system back and the
 * back icon write the view's current item into the slot and report whether its image layer
 * changed. Delete empties the slot and reports the item's position instead.
 */
package com.melvovan.drararix.module.cutout.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvovan.drararix.lib.common.ui.BaseActivity
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchPreviewActivityBinding
import cutoutcache.LorroVexCache
import cutoutview.InitItemRunnable
import util.ActivityUtil

class LorroVexPreviewActivity :
    BaseActivity<CutoutBatchPreviewActivityBinding>(CutoutBatchPreviewActivityBinding::inflate),
    View.OnClickListener {

    /**
     * This is the item's position in the caller's list: it is sent back on delete and used to read
     * the edited item from the view.
     */
    var position: Int = 0

    override fun initView(state: Bundle?) {
        val imageItem = LorroVexCache.getInstance().currentItem ?: kotlin.run {
            finish()
            return
        }
        position = imageItem.position

        binding.setClickListener(this)

        binding.cutoutView.apply {
            displayMode = 1
            imageItems.clear()
            // post delays adding the item until the view's queue runs the runnable, which is after
            // initView returns.
            post(InitItemRunnable(this, imageItem, true))
        }
        // The shared slot keeps the item until the screen closes, so a recreated screen finds it
        // again. finishWithResult puts the possibly edited item back; delete clears it.
    }

    fun finishWithResult() {
        LorroVexCache.getInstance().currentItem = binding.cutoutView.getImageItem(position)
        val intent = Intent()
        intent.putExtra("key_image_layer_changed", binding.cutoutView.isImageLayerChanged)
        setResult(Activity.RESULT_OK, intent)
        ActivityUtil.finishActivity(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finishWithResult()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.backIv -> {
                finishWithResult()
            }

            // Only key_delete_position is returned here, with no layer-changed flag.
            R.id.deleteIv -> {
                LorroVexCache.getInstance().currentItem = null
                val intent = Intent()
                intent.putExtra("key_delete_position", position)
                setResult(Activity.RESULT_OK, intent)
                ActivityUtil.finishActivity(this)
            }
        }
    }
}
