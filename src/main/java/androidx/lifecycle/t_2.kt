/*
 * Turns a target object and a selector into a one-argument function, as used for observers and
 * transformations. Selector 0 passes the value to a Transformations helper along with a mediator.
 * Selector 1 treats the value as a colour choice for an outline sheet. Any other selector passes a
 * login result to a register-result observer built on an account view model. Each branch casts
 * both the target and the value, so a mismatched pair throws ClassCastException.
 */
package androidx.lifecycle

import account.captcha.AccountViewModel
import account.captcha.RegisterResultObserver
import android.graphics.Color
import android.os.Bundle
import model.LoginResult
import app.cutout.dialog.ColorPickerDialog
import app.cutout.dialog.OutlineSheet
import kotlin.jvm.functions.Function1

// Handles a value for [b], the handling chosen by [a].
class t_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when (a) {
            0 -> {
                Transformations.c(b as MediatorLiveData<*>, p1)
            }
            1 -> {
                val sheet = b as OutlineSheet
                // Int.MIN_VALUE and Int.MAX_VALUE work as sentinels that open a picker, and every
                // other int is taken as the colour itself.
                when (val value = p1 as Int) {
                    Int.MIN_VALUE -> {
                        // A stroke colour that is unset or 0 (transparent) opens the picker on
                        // black, while a set colour such as red opens it on red.
                        val initialColor = if (sheet.strokeColor == Int.MIN_VALUE || sheet.strokeColor == 0) {
                            Color.BLACK
                        } else {
                            sheet.strokeColor
                        }
                        val dialog = ColorPickerDialog()
                        dialog.arguments = Bundle().apply {
                            putInt("init_color", initialColor)
                            putInt("color_panel_type", 1)
                        }
                        dialog.show(sheet.childFragmentManager, "color_picker")
                    }
                    Int.MAX_VALUE -> {
                        // Does nothing when the sheet has no editor.
                        sheet.editor?.showColorPicker(sheet.menuType)
                    }
                    else -> {
                        // The colour is stored before the swatch reads strokeColor back, so the
                        // swatch and the editor both get the new value.
                        sheet.strokeColor = value
                        sheet.binding!!.colorView.setSolidColor(sheet.strokeColor)
                        sheet.editor?.adjustLayerRotation(sheet.menuType, value, 2)
                    }
                }
                Unit
            }
            else -> {
                RegisterResultObserver(b as AccountViewModel).onChanged(p1 as LoginResult)
                Unit
            }
        }
    }
}
