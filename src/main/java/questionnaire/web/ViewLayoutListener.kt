/*
 * On each global layout, the decor view's visible frame gives the covered height, which is
 * recorded in the fragment's lastState.
 */
package questionnaire.web

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/** Pads the sheet's root by the height the soft keyboard covers. */
class ViewLayoutListener(
    private val decorView: View,
    private val fragment: QuestionnaireDialogFragment,
    private val rootView: ViewGroup,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val frame = Rect()
        decorView.getWindowVisibleDisplayFrame(frame)
        // Screen height minus the visible frame's bottom, never below 0; for example 2400 - 1600 =
        // 800.
        val covered = (decorView.rootView.height - frame.bottom).coerceAtLeast(0)
        // Equal heights skip setPadding, which would request yet another layout.
        if (covered != fragment.lastState) {
            fragment.lastState = covered
            rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, covered)
        }
    }
}
