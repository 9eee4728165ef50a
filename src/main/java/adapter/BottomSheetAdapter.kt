/*
 * Every callback overridden here gets an empty body, so a subclass overrides only the calls it
 * answers, and each other panel call ends without effect.
 */
package adapter

import android.net.Uri
import app.cutout.support.CropMode
import com.melvovan.drararix.module.cutout.data.CutSize
import cutout.callback.BackgroundType
import cutout.callback.CutoutEditCallback
import cutout.callback.MenuType

/**
 * A CutoutEditCallback that does nothing, for a host that answers only some of the panels' calls.
 */
abstract class BottomSheetAdapter : CutoutEditCallback {
    /**
     * Undo is swallowed as well, so a host that keeps edit history must override it, or undo taps
     * change nothing.
     */
    override fun undo() {}

    override fun reset2() {}

    override fun openColorInput(colorText: String) {}

    override fun setImageUri(uri: Uri) {}

    override fun onBackgroundColorPicked(color: Int, position: Int, fromUser: Boolean) {}

    override fun setShadowOpacity(opacity: Int, source: Int) {}

    override fun setShadowBlur(blur: Int, source: Int) {}

    /**
     * All three arguments are ignored; overriding only setShadowBlur or setShadowOpacity leaves
     * offset changes unanswered.
     */
    override fun setShadowOffset(offset: Int, phase: Int, horizontal: Boolean) {}

    override fun setCutoutScale(scale: Float) {}

    override fun setCropMode(cropMode: CropMode) {}

    override fun setTemplate(menuType: MenuType) {}

    override fun setShadowColor(color: Int, type: Int) {}

    override fun onColorConfirmed(colorText: String) {}

    override fun setCutSize(cutSize: CutSize) {}

    override fun setShadowEnabled(enabled: Boolean) {}

    override fun onBackgroundTypeSelected(type: BackgroundType) {}
}
