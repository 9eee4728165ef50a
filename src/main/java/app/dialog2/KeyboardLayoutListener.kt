package app.dialog2

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/** Pads the questionnaire's root by the height the soft keyboard covers (kept in the dialog's lastKeyboardHeight). */
class KeyboardLayoutListener(
    private val decorView: View,
    private val dialog: QuestionnaireDialog,
    private val rootGroup: ViewGroup,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        val covered = (decorView.rootView.height - frame.bottom).coerceAtLeast(0)
        if (covered != dialog.lastKeyboardHeight) {
            dialog.lastKeyboardHeight = covered
            rootGroup.setPadding(rootGroup.paddingLeft, rootGroup.paddingTop, rootGroup.paddingRight, covered)
        }
    }
}
