package app.terms

import android.content.DialogInterface
import android.view.KeyEvent

/** Swallows back while the terms are shown, so they can only be left by agreeing. */
class TermsBackKeyListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
