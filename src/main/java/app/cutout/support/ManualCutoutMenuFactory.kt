package app.cutout.support

import cutout.ui.ManualCutoutMenuAdapter

/**
 * The refine panel's menu (reset, erase, restore, invert), all bound to the same panel.
 */
class ManualCutoutMenuFactory(private val sheet: ManualCutoutSheet) : () -> ManualCutoutMenuAdapter {
    override fun invoke(): ManualCutoutMenuAdapter {
        return ManualCutoutMenuAdapter(
            sheet.activity,
            ResetActionProvider(sheet),
            BrushModeCallback(sheet),
            ManualCutoutInvertAction(sheet)
        )
    }
}
