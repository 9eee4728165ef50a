package app.main2

import app.dialog2.PickerDialogFragment

class ShowAiDialogAction(
    private val flagA: Boolean,
    private val mode: Int,
    private val flagB: Boolean,
    private val flagC: Boolean,
    private val activityHolder: MainNavigator,
) : Function0<Unit> {
    override fun invoke() {
        // Only mode 9 sets isEmpty; flagB and flagC pass straight through as extra and
        // showDefault.
        val dialog = PickerDialogFragment.Factory.createAiDialog(flagA, mode, isEmpty = mode == 9, extra = flagB, showDefault = flagC)
        dialog.show(activityHolder.activity.supportFragmentManager, "")
    }
}
