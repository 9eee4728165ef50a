/*
 * Runs one of two behaviors, chosen by the type code fixed at construction. Type 0 casts the
 * target to a String and the argument to a SupportSQLiteDatabase, then returns what P gives for
 * them. Any other type treats the target as a TextOutlineSheet and the argument as an Int color
 * choice: two sentinel values open a color picker, and any other value becomes the stroke color.
 * These branches return Unit.
 */
package androidx.room.support

import android.graphics.Color
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cutout.dialog2.TextOutlineSheet
import app.cutout.dialog2.TextStyleSheet
import com.melvovan.drararix.module.cutout.databinding.CutoutBottomSheetTextOutlineBinding
import kotlin.jvm.functions.Function1
import kotlin.Unit

class ColorPickerCallback(
    val target: Any,
    val type: Int,
) :
    Function1 {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.P(
                    target as String,
                    p1 as SupportSQLiteDatabase,
                )
            }

            else -> {
                val dialog = target as TextOutlineSheet
                when (val choice = p1 as Int) {
                    Int.MIN_VALUE -> {
                        // A stroke color of Int.MIN_VALUE or 0 counts as unset, so for example a
                        // strokeColor of 0 seeds the picker with Color.BLACK.
                        val finalColor = if (dialog.strokeColor == Int.MIN_VALUE || dialog.strokeColor == 0) {
                            Color.BLACK
                        } else {
                            dialog.strokeColor
                        }
                        val picker = TextStyleSheet().apply {
                            arguments = Bundle().apply {
                                putInt("init_color", finalColor)
                                putInt("color_panel_type", 1)
                            }
                        }
                        picker.show(dialog.childFragmentManager, "color_picker")
                    }

                    Int.MAX_VALUE -> {
                        // Int.MAX_VALUE passes picking to the sheet's callback; nothing happens if
                        // the callback is null.
                        dialog.callback?.showColorPicker(dialog.menuType)
                    }

                    else -> {
                        // The color is stored before the swatch is updated because the swatch
                        // reads strokeColor back from the sheet.
                        dialog.strokeColor = choice
                        (dialog.binding as CutoutBottomSheetTextOutlineBinding).apply {
                            colorView.setSolidColor(dialog.strokeColor)
                        }
                        dialog.callback?.setLayerScale(
                            dialog.menuType,
                            choice,
                            2
                        )
                    }
                }
            }
        }
        return Unit
    }
}
