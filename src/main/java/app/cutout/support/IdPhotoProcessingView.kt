package app.cutout.support

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutIdPhotoProcessingViewBinding
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity

/**
 * The overlay over the ID photo screen while the server makes the photo: the picked picture under
 * the progress label; when it fails, the message with retry and back.
 */
class IdPhotoProcessingView(
    val context: Context,
    imageUri: Uri,
    val parent: ViewGroup,
    topInset: Int,
    bottomInset: Int,
    val callback: CutoutDoneCallback
) : View.OnClickListener {

    val binding: CutoutIdPhotoProcessingViewBinding =
        CutoutIdPhotoProcessingViewBinding.inflate(LayoutInflater.from(context), parent, false)

    /** The failure's message, shown in the failed state. */
    var message: String? = null
        set(value) {
            field = value
            binding.failTv.text = value
        }

    init {
        binding.setClickListener(this)
        binding.root.setPadding(0, topInset, 0, bottomInset)
        binding.previewImage.setImageURI(imageUri)
        parent.addView(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.loadingBackIv, R.id.loadingCloseIv, R.id.reportBtn -> (context as? Activity)?.finish()
            R.id.retryBtn -> {
                binding.failedLayout.visibility = View.GONE
                binding.loadingLayout.visibility = View.VISIBLE
                (context as? EditIDPhotoActivity)?.startPhotoGeneration()
            }
        }
    }
}
