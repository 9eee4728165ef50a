package cutout.dialog

/**
 * Opens the outline sheet on its width tab, once the sheet is laid out.
 */
class WidthSheetSelectRunnable(private val sheet: TextOutlineSheet) : Runnable {
    override fun run() {
        // Nothing to update once the binding is inactive.
        if (!sheet.isBindingActive()) return
        val binding = sheet.binding ?: return
        // Collapse the color sheet before the width sheet is selected.
        binding.colorSheet.collapse()
        sheet.selectSheet(binding.widthSheet, binding.widthButton)
    }
}
