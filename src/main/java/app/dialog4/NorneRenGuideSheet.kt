/*
 * A bottom sheet that shows a guide list and records that the guide has been seen. On continue it
 * hands the image Uri from its arguments to confirmListener; close only dismisses.
 */
package app.dialog4

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import app.base.BaseBindingSheet
import com.melvovan.drararix.lib.base.databinding.BottomSheetNorneRenGuideBinding
import app.norneren.NorneRenGuideAdapter
import app.storage2.MmkvStore

class NorneRenGuideSheet : BaseBindingSheet<BottomSheetNorneRenGuideBinding>(
    BottomSheetNorneRenGuideBinding::inflate
) {
    var imageUri: Uri? = null
    /**
     * Set by the caller; when it is null, the continue button only dismisses.
     */
    var confirmListener: ((Uri?) -> Unit)? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // imageUri stays null when there are no arguments or no image_uri entry; BundleCompat
        // reads the Parcelable across API levels.
        imageUri = arguments?.let {
            BundleCompat.getParcelable(
                it,
                "image_uri", Uri::class.java
            )
        }
        // false is stored under key_show_photo_repair_guide each time the view is created; the
        // safe call skips the write when mmkv is null.
        MmkvStore.instance.mmkv?.encode("key_show_photo_repair_guide", false)
        binding.guideRecycler.adapter = NorneRenGuideAdapter(requireContext())
        binding.closeIv.setOnClickListener { dismissAllowingStateLoss() }
        binding.continueBtn.setOnClickListener {
            // This sheet dismisses before calling confirmListener, which is the reverse of the
            // order in FragmentClickListener's type 0 branch.
            dismissAllowingStateLoss()
            confirmListener?.invoke(imageUri)
        }
    }
}
