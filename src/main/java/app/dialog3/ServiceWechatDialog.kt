/*
 * Shows a dialog with a QR code image that the user can save to the device gallery. setupViews
 * styles the card, wires the save and close buttons, and sizes the QR image and its backdrop from
 * the screen width. saveQrCodeToGallery decodes the bundled image and writes it to the gallery off
 * the main thread, then shows a toast and closes the dialog back on the main thread.
 */
package app.dialog3

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import app.file.ScreenUtils
import app.providers.setCornerBackground
import app.base.BaseBindingDialog
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.R as MainR
import com.melvovan.drararix.module.main.databinding.DialogServiceWechatBinding
import imageutil.BitmapUtils
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServiceWechatDialog : BaseBindingDialog<DialogServiceWechatBinding>(DialogServiceWechatBinding::inflate) {

    override fun setupViews(savedInstanceState: Bundle?) {
        super.setupViews(savedInstanceState)

        setupBlurView(binding!!.blurView)

        // 24dp corner radius, converted to px
        binding!!.rootLayout.setCornerBackground(
            radius = Resources.getSystem().displayMetrics.density * 24 + 0.5f
        )

        binding!!.tryNowBtn.setOnClickListener {
            saveQrCodeToGallery()
        }

        binding!!.closeIv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Screen width minus 46dp and then 40dp of margin on each side
        val size = ScreenUtils.getScreenWidth() -
            (Resources.getSystem().displayMetrics.density * 46 + 0.5f).toInt() * 2
        // At density 2 on a 1080 px wide screen, 46dp rounds to 92 px, which gives 1080 - 184 =
        // 896. Then 40dp rounds to 80 px, which leaves a 736 px square.
        val qrCodeSize = size -
            (Resources.getSystem().displayMetrics.density * 40 + 0.5f).toInt() * 2
        binding!!.qrCodeIv.updateLayoutParams {
            width = qrCodeSize
            height = qrCodeSize
        }

        binding!!.bgIv.updateLayoutParams {
            // The backdrop is the QR size plus 24dp above and below. At density 2 that is 48 * 2 +
            // 736 = 832 px.
            height = (Resources.getSystem().displayMetrics.density * 24 + 0.5f).toInt() * 2 + qrCodeSize
        }
    }

    fun saveQrCodeToGallery() {
        // The button is disabled before the coroutine starts, so repeated taps cannot launch
        // overlapping saves.
        binding!!.tryNowBtn.isEnabled = false
        lifecycleScope.launch {
            val uri: Uri? = withContext(Dispatchers.IO) {
                val bitmap = BitmapFactory.decodeResource(
                    resources,
                    MainR.drawable.img_service_wechat
                )
                BitmapUtils.saveToGallery(
                    requireContext(),
                    bitmap!!,
                    "DraraRix_Service_WeChat_QRCode.jpg"
                )
            }
            // Re-enabling the button, the toast and the dismissal happen only when saveToGallery
            // returns a non-null Uri.
            uri?.let {
                binding!!.tryNowBtn.isEnabled = true
                ToastUtils.showToastWithBackground(requireContext(), getString(R.string.key_save_photo_success))
                dismissAllowingStateLoss()
            }
        }
    }
}
