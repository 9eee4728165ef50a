package app.main2

import app.photowall.PhotoWallSheet

class ShowPhotoWallAction(
    private val flagA: Boolean,
    private val mode: Int,
    private val flagB: Boolean,
    private val flagC: Boolean,
    private val activityHolder: MainNavigator,
) : Function0<Unit> {
    override fun invoke() {
        // Only mode 9 picks a video; flagB and flagC pass straight through as the default
        // multi-selection and the AI material tips.
        val dialog = PhotoWallSheet.newInstance(flagA, mode, isDefaultMultiSelection = flagB, showAiMaterialTips = flagC)
        dialog.requireArguments().putBoolean("key_is_video", mode == 9)
        dialog.show(activityHolder.activity.supportFragmentManager, "")
    }
}
