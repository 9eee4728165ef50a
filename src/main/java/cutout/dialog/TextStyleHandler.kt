package cutout.dialog

import account.login.SafetyVerifyFragment
import android.graphics.Color
import android.graphics.Typeface
import androidx.fragment.app.Fragment
import app.login.ErrorDialogs
import com.melvovan.drararix.module.cutout.data.TextStyleFontInfo
import com.zhy.http.okhttp.model.State

/**
 * type decides both the fragment and the payload. With 0, it is CutoutInputTextSheet with
 * TextStyleFontInfo; otherwise it is SafetyVerifyFragment with State. A mismatched pair throws
 * ClassCastException.
 */
class TextStyleHandler(private val fragment: Fragment, private val type: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val sheet = fragment as CutoutInputTextSheet
                val info = p1 as TextStyleFontInfo
                sheet.textStyleFontInfo = info
                sheet.textColor = info.textColor
                sheet.styleFontIndex = info.styleFontIndex
                // A textColor of 0 means no chosen color: colorMode 0, and the text is drawn
                // black.
                sheet.colorMode = if (info.textColor == 0) 0 else 1
                sheet.textColorAdapter.setSelectedColor(sheet.textColor)
                val color = if (info.textColor == 0) Color.BLACK else info.textColor
                val typeface = Typeface.createFromAsset(sheet.requireContext().assets, info.assetsFont)
                sheet.binding.textEdit.typeface = typeface
                sheet.binding.textEdit.setTextColor(color)
                sheet.applyTextColor(color)
            }

            else -> {
                val verifyFragment = fragment as SafetyVerifyFragment
                val state = p1 as State
                if (state is State.Error) {
                    // A detached fragment has no context, so the error is silently dropped.
                    verifyFragment.context?.let { context -> ErrorDialogs.showError(context, state) }
                }
            }
        }
    }

}
