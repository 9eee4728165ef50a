/*
 * Runs one of four behaviors, chosen by the type code fixed at construction. Type 0 casts the
 * target to a Locale and the argument to a SupportSQLiteDatabase, then returns what d gives for
 * them. Type 1 handles an Int color choice for a TextBackgroundDialog. Type 2 refreshes the
 * history list of an AIImageHistoryActivity. Any other type forwards a State to a new captcha
 * error observer. Every branch except type 0 returns Unit.
 */
package androidx.room.support

import android.graphics.Color
import android.os.Bundle
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cutout.dialog2.TextBackgroundDialog
import app.cutout.dialog2.TextStyleSheet
import user.UserManager
import com.melvovan.drararix.module.cutout.ui.swap_face.AIImageHistoryActivity
import com.zhy.http.okhttp.model.State
import kotlin.jvm.functions.Function1
import account.fragment.CaptchaVerifyErrorObserver
import account.fragment.CaptchaVerifyFragment
import kotlin.Unit
import java.util.Locale

class DispatchingCallback(
    val target: Any,
    val type: Int,
) :
    Function1 {

    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                return AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.d(
                    target as Locale,
                    p1 as SupportSQLiteDatabase,
                )
            }

            1 -> {
                val dialog = target as TextBackgroundDialog
                when (val choice = p1 as Int) {
                    Int.MIN_VALUE -> {
                        // Int.MIN_VALUE opens a local picker, and a selectedColor of Int.MIN_VALUE
                        // or 0 counts as unset, so the picker is seeded with black.
                        val finalColor = if (dialog.selectedColor == Int.MIN_VALUE || dialog.selectedColor == 0) {
                            Color.BLACK
                        } else {
                            dialog.selectedColor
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
                        // Int.MAX_VALUE defers to the listener with the fixed argument 16.
                        dialog.listener?.showColorPicker(16)
                    }

                    else -> {
                        // The middle flag is 0 only for color 0. For example, choice 0 sends (0,
                        // 0, 2) and Color.RED sends (Color.RED, 1, 2).
                        dialog.listener?.setLayerTransform(choice, if (choice == 0) 0 else 1, 2)
                    }
                }
            }

            2 -> {
                val activity = target as AIImageHistoryActivity
                // The refresh runs only for a logged-in user; otherwise this branch does nothing.
                if (UserManager.Companion.getInstance().isLoggedIn()) {
                    activity.historyAdapter().refresh()
                }
            }

            else -> CaptchaVerifyErrorObserver(target as CaptchaVerifyFragment).onChanged(p1 as State?)
        }
        return Unit
    }
}
