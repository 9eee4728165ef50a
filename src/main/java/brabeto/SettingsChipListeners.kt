package brabeto

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/*
 * BrabeToInputSheet's model, ratio and quality chips. Checking one unchecks the others and puts the
 * keyboard away, so the settings panel under the input (sized to the keyboard) shows, scrolled to
 * that chip's section. When no chip is left checked the input takes the keyboard back.
 */

class ModelCheckedListener(private val sheet: BrabeToInputSheet) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        sheet.onSettingsChipChanged(button, isChecked) { it.modelTitleTv }
    }
}

class RatioCheckedListener(private val sheet: BrabeToInputSheet) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        sheet.onSettingsChipChanged(button, isChecked) { it.aspectRatioTitleTv }
    }
}

class ImageQualityCheckedListener(private val sheet: BrabeToInputSheet) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        sheet.onSettingsChipChanged(button, isChecked) { it.imageQualityTv }
    }
}

private fun BrabeToInputSheet.onSettingsChipChanged(
    chip: CompoundButton,
    isChecked: Boolean,
    section: (com.melvovan.drararix.module.main.databinding.BottomSheetBrabeToInputBinding) -> View
) {
    val binding = binding ?: return
    val window = dialog?.window ?: return
    val insetsController = WindowInsetsControllerCompat(window, window.decorView)
    val chips = listOf(binding.modelChip, binding.ratioChip, binding.imageQualityChip)
    if (isChecked) {
        chips.filter { it !== chip }.forEach { it.isChecked = false }
        binding.inputEdit.clearFocus()
        insetsController.hide(WindowInsetsCompat.Type.ime())
        val target = section(binding)
        binding.settingsScrollView.post { binding.settingsScrollView.smoothScrollTo(0, target.top) }
    } else if (chips.none { it.isChecked }) {
        binding.inputEdit.requestFocus()
        insetsController.show(WindowInsetsCompat.Type.ime())
    }
}
