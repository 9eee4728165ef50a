package app.cutout.painting

import android.graphics.Color
import android.os.Bundle
import app.bitmap3.ToastHelper
import app.model2.VipInfo
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity
import cutout.dialog.ColorPickerSheet
import cutout.dialog.TextOutlineSheet

class ActivityLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as PaintResultListActivity
                val vipInfo = p1 as VipInfo
                activity.updatePremiumInfo()
            }

            1 -> {
                val sheet = target as TextOutlineSheet
                val strokeColor = p1 as Int

                when (strokeColor) {
                    Int.MIN_VALUE -> {
                        var currentColor = sheet.strokeColor
                        if (currentColor == Int.MIN_VALUE || currentColor == 0) {
                            currentColor = Color.BLACK
                        }

                        ColorPickerSheet().apply {
                            this.arguments = Bundle().apply {
                                putInt("init_color", currentColor)
                                putInt("color_panel_type", 1)
                            }
                        }.show(sheet.childFragmentManager, "color_picker")
                    }

                    Int.MAX_VALUE -> {
                        sheet.editor?.showColorPicker(sheet.menuType)
                    }

                    else -> {
                        sheet.strokeColor = strokeColor
                        sheet.binding.colorView.setSolidColor(sheet.strokeColor)
                        sheet.editor?.applyLayerEdit(sheet.menuType, strokeColor, 2)
                    }
                }
            }

            2 -> {
                return AccountSafetyVerifyActivity.onCaptchaSent(target as AccountSafetyVerifyActivity, p1 as Boolean)
            }

            else -> {
                val activity = target as AiEnhanceResultActivity
                val requestId = p1 as String
                ToastHelper.showScreenshotToast(activity, activity.getString(R.string.key_failed_to_save))
            }
        }
        return Unit
    }
}
