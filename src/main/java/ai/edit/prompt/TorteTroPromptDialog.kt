package ai.edit.prompt

import android.os.Build
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.base.ui.BaseBottomSheetDialogFragment
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutMenuTorteTroInputPromptBinding

/**
 * The AI edit prompt sheet: BaseBottomSheetDialogFragment keeps its window inside the system bars,
 * ImeInsetsCallback sizes its settings area to the keyboard; Generate hands the typed prompt to [listener].
 */
class TorteTroPromptDialog : BaseBottomSheetDialogFragment<CutoutLayoutMenuTorteTroInputPromptBinding>(
    CutoutLayoutMenuTorteTroInputPromptBinding::inflate
) {
    /** The largest keyboard height seen (ImeInsetsCallback only lets it grow). */
    var keyboardHeight = 0

    /** The ratio asked for with the prompt. */
    var aspectRatio: String? = null

    /** Takes the TorteTroPromptItem of a typed prompt (the edit screen sets it when the sheet attaches). */
    var listener: ((Any?) -> Unit)? = null

    /** Takes the quality picked on the quality toggle: "higher" when on, else "high". */
    var qualityListener: ((String) -> Unit)? = null

    override fun initData(savedInstanceState: Bundle?) {
        // As in the other input sheets: from API 30 the insets animation callback goes on the
        // dialog's decor view, below that on the activity's.
        val windowView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.decorView
        } else {
            activity?.window?.decorView
        }
        windowView?.let { ViewCompat.setWindowInsetsAnimationCallback(it, ImeInsetsCallback(this)) }
        binding!!.promptEdit.requestFocus()
        binding!!.generateBtn.setOnClickListener(PromptGenerateClickListener(this))
        binding!!.imageQualityToggle.setOnToggleListener { _, on -> qualityListener?.invoke(if (on) "higher" else "high") }
        // The edit screen fills in the uses left and the quality.
        (activity as? TorteTroActivity)?.let {
            it.refreshCountUI()
            it.onImageQualityChanged()
        }
    }

    override fun onDestroyView() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            activity?.window?.decorView?.let { ViewCompat.setWindowInsetsAnimationCallback(it, null) }
        }
        super.onDestroyView()
    }

    /** The settings area takes the keyboard's height; non-positive heights are ignored. */
    fun setSettingsHeight(height: Int) {
        if (height <= 0) return
        binding!!.settingsScrollView.updateLayoutParams { this.height = height }
    }
}
