/*
 * Bottom sheet that shows a guide list and passes an image onward. initData reads an optional Uri
 * from the arguments under "image_uri". The continue button dismisses the sheet, then passes that
 * Uri, which may be null, to norneRenListener.
 */
package app.listener

import android.net.Uri
import android.os.Bundle
import androidx.core.os.BundleCompat
import taltalix.GeneratorActionHandler
import app.base.ui.BaseBottomSheetDialogFragment
import app.kv.KvStore
import com.melvovan.drararix.lib.base.databinding.BottomSheetNorneRenGuideBinding
import norneren.NorneRenGuideAdapter

class NorneRenGuideSheet : BaseBottomSheetDialogFragment<BottomSheetNorneRenGuideBinding>(BottomSheetNorneRenGuideBinding::inflate)  {

    /**
     * The caller assigns this listener. When it is null, continue only dismisses the sheet.
     */
    var norneRenListener: GeneratorActionHandler? = null
    var imageUri: Uri? = null

    override fun initData(savedInstanceState: Bundle?) {
        imageUri = arguments?.let { BundleCompat.getParcelable(it, "image_uri", Uri::class.java) }

        // 标记引导已展示，不再弹出
        KvStore.getInstance().store?.encode("key_show_photo_repair_guide", false)

        binding.guideRecycler.adapter = NorneRenGuideAdapter(requireContext())

        binding.closeIv.setOnClickListener { dismiss() }

        binding.continueBtn.setOnClickListener {
            dismiss()
            norneRenListener?.onRepairClick(imageUri)
        }
    }
}
