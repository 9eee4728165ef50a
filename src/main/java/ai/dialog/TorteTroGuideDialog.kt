/*
 * Shows a guide image in a blurred dialog, picking the drawable by whether the distribution is
 * mainland and sizing it to the screen width. Opening it writes false to the
 * key_show_new_feature_guide flag. Both buttons dismiss the dialog, but only the close icon
 * invokes the listener.
 */
package ai.dialog

import android.content.res.Resources
import android.os.Bundle
import androidx.core.view.updateLayoutParams
import app.dialog.BaseBlurDialog
import app.file.ScreenUtils
import app.storage2.MmkvStore
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.databinding.DialogTorteTroGuideBinding

class TorteTroGuideDialog : BaseBlurDialog<DialogTorteTroGuideBinding>(DialogTorteTroGuideBinding::inflate) {

    var listener: (() -> Unit)? = null
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        dialog?.window?.attributes?.windowAnimations = R.style.ConfirmDialogAnimation

        // Don't show the guide again
        MmkvStore.getInstance().mmkv?.encode("key_show_new_feature_guide", false)

        binding.run {
            initBlurView(blurView)

            val mainland = AppConfig.distribution().isMainland()
            val drawRes = if (mainland) {
                R.drawable.img_ai_edit_guide_cn
            } else {
                R.drawable.img_ai_edit_guide
            }
            imageView.setImageResource(drawRes)

            // The width leaves 80dp of margin and the height keeps the 534:1056 ratio. For a
            // 1080px screen at density 3, the margin is 240, the width 840 and the height 1661.
            val screenWidth = ScreenUtils.getScreenWidth()
            val margin = (80 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
            val width = screenWidth - margin

            imageView.updateLayoutParams {
                this.width = width
                height = width * 1056 / 534
            }

            closeIv.setOnClickListener {
                dismissAllowingStateLoss()

                listener?.invoke()
            }

            tryNowBtn.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
}
