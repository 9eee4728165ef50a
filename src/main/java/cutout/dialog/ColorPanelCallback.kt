/*
 * Dispatches on kind. Kind 0 treats target as a TextBackgroundSheet and p1 as a chosen color, and
 * returns Unit. Any other kind forwards to AccountRegisterActivity.onRegisterResult and returns
 * its result.
 */
package cutout.dialog

import android.graphics.Color
import android.os.Bundle
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import user.model.BaseUserInfo

class ColorPanelCallback(private val target: Any?, private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val backgroundFragment = target as TextBackgroundSheet
                val color = p1 as Int
                when (color) {
                    // Int.MIN_VALUE opens the custom color picker seeded from panelMode, falling
                    // back to black when panelMode is unset (Int.MIN_VALUE or 0).
                    Int.MIN_VALUE -> {
                        val initColor = backgroundFragment.panelMode
                            .let { if (it == Int.MIN_VALUE || it == 0) Color.BLACK else it }
                        ColorPickerSheet().apply {
                            arguments = Bundle().apply {
                                putInt("init_color", initColor)
                                putInt("color_panel_type", 1)
                            }
                        }.show(backgroundFragment.childFragmentManager, "color_picker")
                    }

                    // Int.MAX_VALUE opens the editor's color pick with menu type 16, which
                    // ColorPickDialog applies to the text background.
                    Int.MAX_VALUE -> {
                        backgroundFragment.editor?.showColorPick(16)
                    }

                    else -> {
                        // Any other color is applied directly. The second argument is 0 for a
                        // color of 0 (transparent) and 1 otherwise.
                        backgroundFragment.editor?.updateBackgroundColor(
                            color,
                            if (color == 0) 0 else 1, 2
                        )
                    }
                }
            }

            else -> {
                return AccountRegisterActivity.onRegisterResult(
                    target as AccountRegisterActivity,
                    p1 as BaseUserInfo
                )
            }
        }
        return Unit
    }
}
