package theme

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/** Colours that the current theme gives its attributes. */
object ThemeAttrs {

    /** The colour of [attr] in the context's theme, or [defaultColor] when the theme does not set it. */
    @ColorInt
    fun getThemeColor(context: Context, @AttrRes attr: Int, @ColorInt defaultColor: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return defaultColor
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
