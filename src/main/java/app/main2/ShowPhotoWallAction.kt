package app.main2

import app.photowall.PhotoWallSheet

class ShowPhotoWallAction(
    private val multiImages: Boolean,
    private val functionId: Int,
    private val defaultMultiSelection: Boolean,
    private val showAiMaterialTips: Boolean,
    private val activityHolder: MainNavigator,
) : Function0<Unit> {
    override fun invoke() {
        // Only function 9 picks a video; the two flags pass straight through as the default
        // multi-selection and the AI material tips.
        val dialog = PhotoWallSheet.newInstance(
            multiImages, functionId,
            isDefaultMultiSelection = defaultMultiSelection, showAiMaterialTips = showAiMaterialTips
        )
        dialog.requireArguments().putBoolean("key_is_video", functionId == 9)
        dialog.show(activityHolder.activity.supportFragmentManager, "")
    }
}
