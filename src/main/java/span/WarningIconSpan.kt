package span

import android.content.Context
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/** The warning icon drawn in place of a character of a hint, on the text's baseline. */
class WarningIconSpan(context: Context, @DrawableRes resId: Int) : ImageSpan(context, resId, ALIGN_BASELINE)
